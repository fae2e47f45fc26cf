package com.selrano.descarga.ui.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selrano.descarga.databinding.FragmentQaPopUpMenuBinding
import com.selrano.descarga.databinding.QaPopUpListItemBinding

/**
 * QA menu over a store purchase: a title with the purchase data and one button per option; the
 * listener gets the option's position.
 */
class QAPopUpMenuDialog : BaseDialogFragment() {

    interface PopUpMenuItemClickListener {
        fun onPopUpMenuItemClick(position: Int)
    }

    private var binding: FragmentQaPopUpMenuBinding? = null

    // The listener can't go in the arguments; a recreated dialog shows the menu without it.
    private var popUpMenuItemClickListener: PopUpMenuItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentQaPopUpMenuBinding.inflate(inflater, container, false)
        this.binding = binding
        // Missing arguments give an empty title and an empty option list rather than a crash.
        binding.menuTitleTv.text = arguments?.getString(ARG_TITLE).orEmpty()
        val options = arguments?.getStringArrayList(ARG_OPTIONS).orEmpty()
        // Resource id 0 is never inflated: getView builds every row from QaPopUpListItemBinding
        // itself.
        binding.listItemsLv.adapter = object : ArrayAdapter<String>(inflater.context, 0, options) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is bound again instead of inflated, since every row this adapter
                // makes has the same layout.
                val item = convertView?.let { QaPopUpListItemBinding.bind(it) }
                    ?: QaPopUpListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                item.root.text = getItem(position)
                // Each row is a button, which takes the click before the list would see it.
                item.root.setOnClickListener {
                    // The position is the index into the options list, so the caller's order
                    // decides what each number means.
                    popUpMenuItemClickListener?.onPopUpMenuItemClick(position)
                }
                return item.root
            }
        }
        binding.popMenuCloseButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is released here rather than holding
        // the destroyed views.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TITLE = "qa_menu_title"
        private const val ARG_OPTIONS = "qa_menu_options"

        /**
         * In the order the subscription screen handles the positions: copy plan id, copy token,
         * copy additional data, resubmit the purchase, acknowledge it, close.
         */
        val OPTIONS: List<String> = listOf(
            "Copy plan id",
            "Copy purchase token",
            "Copy additional data",
            "Resubmit purchase",
            "Acknowledge purchase",
            "Close"
        )

        fun newInstance(
            title: String,
            options: List<String>,
            listener: PopUpMenuItemClickListener
        ): QAPopUpMenuDialog = QAPopUpMenuDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                // Copied into an ArrayList because the bundle stores only that list type.
                putStringArrayList(ARG_OPTIONS, ArrayList(options))
            }
            popUpMenuItemClickListener = listener
        }
    }
}
