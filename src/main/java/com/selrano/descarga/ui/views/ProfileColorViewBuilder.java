/*
 * Chained setters for ProfileColorView_ models: each one stores a value and returns the builder,
 * so several calls can be written as one expression. Apart from the options shown in
 * NewProfileIconView_, it adds a title, a color DTO, and the isSelected and isFocusOnRecycler
 * flags.
 */
package com.selrano.descarga.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained configuration surface for ProfileColorView_ models, used inside Epoxy's build DSL.
 * Not marked as an Epoxy build scope: the controllers read their own fields inside these blocks,
 * which a scope marker would forbid.
 */
public interface ProfileColorViewBuilder {

    /**
     * The id overloads give several ways to build a stable identity, from strings, longs or a mix.
     */
    ProfileColorViewBuilder id(CharSequence key);

    ProfileColorViewBuilder id(CharSequence key, CharSequence... otherKeys);

    ProfileColorViewBuilder id(CharSequence key, long secondaryKey);

    ProfileColorViewBuilder id(long id);

    ProfileColorViewBuilder id(long id1, long id2);

    ProfileColorViewBuilder id(Number... ids);

    ProfileColorViewBuilder layout(int layoutRes);

    ProfileColorViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ProfileColorViewBuilder title(String title);

    ProfileColorViewBuilder color(AvailableProfileIconColorDto color);

    /**
     * Listener types are parameterized on ProfileColorView_, so callbacks receive the concrete
     * model and its ViewBindingHolder.
     */
    ProfileColorViewBuilder onBind(OnModelBoundListener<ProfileColorView_, ViewBindingHolder> listener);

    ProfileColorViewBuilder onUnbind(OnModelUnboundListener<ProfileColorView_, ViewBindingHolder> listener);

    ProfileColorViewBuilder onClickListener(Function0<Unit> onClickListener);

    ProfileColorViewBuilder onFocusListener(Function0<Unit> onFocusListener);

    ProfileColorViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProfileColorView_, ViewBindingHolder> listener);

    ProfileColorViewBuilder glideRequestManager(RequestManager glideRequestManager);

    /**
     * The flags are Boolean rather than boolean, so callers may pass null.
     */
    ProfileColorViewBuilder isFocused(Boolean isFocused);

    ProfileColorViewBuilder isTV(Boolean isTV);

    ProfileColorViewBuilder isSelected(Boolean isSelected);

    ProfileColorViewBuilder isFocusOnRecycler(Boolean isFocusOnRecycler);

    ProfileColorViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProfileColorView_, ViewBindingHolder> listener);
}
