/*
 * Overrides D-pad focus search for a profile edit form so focus moves through a fixed vertical
 * order: name field, colour list, kid checkbox or rating button, save, cancel, delete, maybe
 * later, about. Each control is looked up lazily by id and compared by identity with the focused
 * view. Up and down skip controls that are hidden, or disabled for save and the kid checkbox. Left
 * and right only move between the kid checkbox and the rating button. A listener set through
 * setOnColorsFocus is told on each search whether focus is heading into the colour list.
 */
package com.selrano.descarga.tv.ui.views.focus_containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selrano.descarga.tv.R
import com.selrano.descarga.ui.views.focus_containers.ProfilesEpoxyRecyclerView

class EditProfilesScreenConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each lazy lookup runs once and keeps its result, including null, so reading a control before
     * its child view is inflated keeps it null for the life of this layout.
     */
    private val nameEditText: View? by lazy {
        findViewById(R.id.name_edittext)
    }
    private val colorList: View? by lazy {
        findViewById(R.id.ui_profile_colors_list_container)
    }
    private val kidCheckbox: View? by lazy {
        findViewById(R.id.kid_profile_cb)
    }
    private val kidRatingButton: View? by lazy {
        findViewById(R.id.edit_rating_button)
    }
    private val saveButton: View? by lazy {
        findViewById(R.id.save_button)
    }
    private val cancelButton: View? by lazy {
        findViewById(R.id.cancel_button)
    }
    private val deleteButton: View? by lazy {
        findViewById(R.id.delete_button)
    }
    private val maybeLaterButton: View? by lazy {
        findViewById(R.id.maybe_later_button)
    }
    private val aboutButton: View? by lazy {
        findViewById(R.id.about_profiles_button)
    }

    /**
     * Null until setOnColorsFocus is called; while null, every notification in focusSearch is
     * skipped.
     */
    private var mListener: OnColorsFocusChanged? = null

    /**
     * Gives the name field initial focus; it does nothing if that view is absent.
     */
    fun initFocusedView() {
        nameEditText?.requestFocus()
    }

    // Routes D-pad focus through the form, skipping hidden or disabled controls.
    override fun focusSearch(focused: View?, direction: Int): View? {
        // The listener is reset to false on every search in any direction, so it sees true only
        // when a branch below targets the colour list.
        mListener?.focusIsOnColorsView(false)
        return when (direction) {
            FOCUS_DOWN -> {
                when {
                    focused === nameEditText -> {
                        mListener?.focusIsOnColorsView(true)
                        // The target is whatever getFocusedView returns from the colors_rv
                        // recycler inside the colour container; if either view is missing, the
                        // search returns null.
                        colorList?.findViewById<ProfilesEpoxyRecyclerView>(R.id.colors_rv)?.getFocusedView()
                    }
                    // Only matches when the container view itself is the one passed as focused,
                    // not a child inside it.
                    focused === colorList -> {
                        when {
                            // The kid row picks the checkbox when it is visible and enabled; if it
                            // is visible but disabled, it picks the rating button only when that
                            // is visible. With the checkbox hidden, the rating button is skipped
                            // even if shown.
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == true -> kidCheckbox
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == false && kidRatingButton?.isVisible == true -> kidRatingButton
                            // Save is tested by isEnabled rather than visibility, so a disabled
                            // save button is passed over.
                            saveButton?.isEnabled == true -> saveButton
                            cancelButton?.isVisible == true -> cancelButton
                            deleteButton?.isVisible == true -> deleteButton
                            maybeLaterButton?.isVisible == true -> maybeLaterButton
                            else -> aboutButton
                        }
                    }
                    // Each lower control falls through the remaining ones in order. For example,
                    // from save with cancel hidden and delete visible, down lands on delete.
                    focused === saveButton -> {
                        when {
                            cancelButton?.isVisible == true -> cancelButton
                            deleteButton?.isVisible == true -> deleteButton
                            maybeLaterButton?.isVisible == true -> maybeLaterButton
                            else -> aboutButton
                        }
                    }
                    focused === cancelButton -> {
                        when {
                            deleteButton?.isVisible == true -> deleteButton
                            maybeLaterButton?.isVisible == true -> maybeLaterButton
                            else -> aboutButton
                        }
                    }
                    focused === deleteButton -> {
                        when {
                            maybeLaterButton?.isVisible == true -> maybeLaterButton
                            else -> aboutButton
                        }
                    }
                    // About is the last stop and is returned without any visibility check, so down
                    // from it returns itself.
                    focused === maybeLaterButton -> aboutButton
                    focused === aboutButton -> aboutButton
                    else -> super.focusSearch(focused, direction)
                }
            }

            FOCUS_UP -> {
                when {
                    // Up from the name field returns the field itself, keeping focus at the top of
                    // the form.
                    focused === nameEditText -> nameEditText
                    focused === colorList -> nameEditText
                    // Both kid controls go up straight to the colour list and report true to the
                    // listener.
                    focused === kidCheckbox -> {
                        mListener?.focusIsOnColorsView(true)
                        colorList?.findViewById<ProfilesEpoxyRecyclerView>(R.id.colors_rv)?.getFocusedView()
                    }
                    focused === kidRatingButton -> {
                        mListener?.focusIsOnColorsView(true)
                        colorList?.findViewById<ProfilesEpoxyRecyclerView>(R.id.colors_rv)?.getFocusedView()
                    }
                    // The up chains walk the same order in reverse. For example, from about with
                    // maybe later and delete hidden and cancel visible, up lands on cancel. When
                    // nothing earlier qualifies, focus goes to the colour list.
                    focused === saveButton -> {
                        when {
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == true -> kidCheckbox
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == false && kidRatingButton?.isVisible == true -> kidRatingButton
                            else -> {
                                mListener?.focusIsOnColorsView(true)
                                colorList?.findViewById<ProfilesEpoxyRecyclerView>(R.id.colors_rv)?.getFocusedView()
                            }
                        }
                    }
                    focused === cancelButton -> {
                        when {
                            saveButton?.isEnabled == true -> saveButton
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == true -> kidCheckbox
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == false && kidRatingButton?.isVisible == true -> kidRatingButton
                            else -> {
                                mListener?.focusIsOnColorsView(true)
                                colorList?.findViewById<ProfilesEpoxyRecyclerView>(R.id.colors_rv)?.getFocusedView()
                            }
                        }
                    }
                    // From delete the chain checks only cancel and save before the colour list, so
                    // the kid row is not considered here.
                    focused === deleteButton -> {
                        when {
                            cancelButton?.isVisible == true -> cancelButton
                            saveButton?.isEnabled == true -> saveButton
                            else -> {
                                mListener?.focusIsOnColorsView(true)
                                colorList?.findViewById<ProfilesEpoxyRecyclerView>(R.id.colors_rv)?.getFocusedView()
                            }
                        }
                    }
                    // Maybe later checks every earlier control from delete back to the kid row
                    // before falling back to the colour list.
                    focused === maybeLaterButton -> {
                        when {
                            deleteButton?.isVisible == true -> deleteButton
                            cancelButton?.isVisible == true -> cancelButton
                            saveButton?.isEnabled == true -> saveButton
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == true -> kidCheckbox
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == false && kidRatingButton?.isVisible == true -> kidRatingButton
                            else -> {
                                mListener?.focusIsOnColorsView(true)
                                colorList?.findViewById<ProfilesEpoxyRecyclerView>(R.id.colors_rv)?.getFocusedView()
                            }
                        }
                    }
                    focused === aboutButton -> {
                        when {
                            maybeLaterButton?.isVisible == true -> maybeLaterButton
                            deleteButton?.isVisible == true -> deleteButton
                            cancelButton?.isVisible == true -> cancelButton
                            saveButton?.isEnabled == true -> saveButton
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == true -> kidCheckbox
                            kidCheckbox?.isVisible == true && kidCheckbox?.isEnabled == false && kidRatingButton?.isVisible == true -> kidRatingButton
                            else -> {
                                mListener?.focusIsOnColorsView(true)
                                colorList?.findViewById<ProfilesEpoxyRecyclerView>(R.id.colors_rv)?.getFocusedView()
                            }
                        }
                    }
                    else -> super.focusSearch(focused, direction)
                }
            }

            // Forward and backward searches hide the soft keyboard and return the current view, so
            // focus does not move.
            FOCUS_FORWARD -> {
                hideKeyboard()
                focused
            }

            FOCUS_BACKWARD -> {
                hideKeyboard()
                focused
            }

            // Left only moves from the rating button to the checkbox, with no visibility check on
            // the checkbox; any other view keeps focus.
            FOCUS_LEFT -> {
                when {
                    focused === kidRatingButton -> kidCheckbox
                    else -> focused
                }
            }

            // Right only moves from the checkbox to the rating button, again without a visibility
            // check.
            FOCUS_RIGHT -> {
                when {
                    focused === kidCheckbox -> kidRatingButton
                    else -> focused
                }
            }

            else -> super.focusSearch(focused, direction)
        }
    }

    /**
     * Uses this layout's window token with no flags; if the input method service is unavailable,
     * nothing happens.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            ContextCompat.getSystemService(context, InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setOnColorsFocus(listener: OnColorsFocusChanged) {
        mListener = listener
    }
}
