/*
 * Declares the chainable setters that a Kotlin build block may call on the ProfileIconView model.
 * They cover the base Epoxy id, layout and span options, the click and focus callbacks, the Glide
 * request manager, the profile data, the display flags and the four model lifecycle listeners.
 */
package com.selrano.descarga.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.domain.dtos.profile.ProfileDto;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent builder for the ProfileIconView Epoxy model, used inside Kotlin model-building DSL
 * blocks. Each method returns the builder so calls can be chained.
 * Not marked as an Epoxy build scope: the controllers read their own fields inside these blocks,
 * which a scope marker would forbid.
 */
public interface ProfileIconViewBuilder {

    /**
     * The id overloads let callers form an id from one or two longs, a string key, a key with more
     * keys or a number, or a list of numbers.
     */
    ProfileIconViewBuilder id(long id);

    ProfileIconViewBuilder id(long id1, long id2);

    ProfileIconViewBuilder id(CharSequence key);

    ProfileIconViewBuilder id(CharSequence key, long id);

    ProfileIconViewBuilder id(CharSequence key, CharSequence... otherKeys);

    ProfileIconViewBuilder id(Number... ids);

    ProfileIconViewBuilder layout(int layoutRes);

    ProfileIconViewBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ProfileIconViewBuilder onClickListener(Function0<Unit> onClickListener);

    ProfileIconViewBuilder onFocusListener(Function0<Unit> onFocusListener);

    ProfileIconViewBuilder glideRequestManager(RequestManager glideRequestManager);

    ProfileIconViewBuilder profileDto(ProfileDto profileDto);

    /**
     * The display flags take a boxed Boolean, so a caller can pass null as well as true or false.
     */
    ProfileIconViewBuilder showEditIcon(Boolean showEditIcon);

    ProfileIconViewBuilder showKidsLabel(Boolean showKidsLabel);

    ProfileIconViewBuilder showHighlightedSelectedItem(Boolean showHighlightedSelectedItem);

    ProfileIconViewBuilder isTV(Boolean isTV);

    ProfileIconViewBuilder isSelected(Boolean isSelected);

    ProfileIconViewBuilder isFocused(Boolean isFocused);

    /**
     * The lifecycle listeners are typed with ProfileIconView_, so each callback receives that
     * model class along with the ViewBindingHolder.
     */
    ProfileIconViewBuilder onBind(
            OnModelBoundListener<ProfileIconView_, ViewBindingHolder> listener);

    ProfileIconViewBuilder onUnbind(OnModelUnboundListener<ProfileIconView_, ViewBindingHolder> listener);

    ProfileIconViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProfileIconView_, ViewBindingHolder> listener);

    ProfileIconViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ProfileIconView_, ViewBindingHolder> listener);
}
