/*
 * Epoxy model that gives ProfileColorView a chainable setter and getter for each display property,
 * plus four model lifecycle listeners: bound, unbound, visibility state and visibility. Each
 * property and listener setter first calls onMutation, so Epoxy can flag changes made after the
 * model was added to a controller. addTo registers the model through addWithDebugValidation, which
 * records the state that the later validateStateHasNotChangedSinceAdded checks compare against.
 * During a bind, handlePreBind checks that state, the bound listener runs, and handlePostBind
 * checks it again. equals and hashCode decide when Epoxy treats two versions of the model as
 * unchanged while diffing, and reset sets every property and listener back to null.
 */
package com.selrano.descarga.ui.views;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileColorView_ extends ProfileColorView implements GeneratedModel<ViewBindingHolder>, ProfileColorViewBuilder {
    /**
     * Lifecycle listeners stay null until set through the matching chainable method, and reset
     * nulls them again. In equals and hashCode only whether each one is set counts, not which
     * object it is.
     */
    private OnModelBoundListener<ProfileColorView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ProfileColorView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ProfileColorView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ProfileColorView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public ProfileColorView_() {
        super();
    }

    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo, so the recorded state is the one the model was added with.
        // Any later setter call changes it and fails the bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final ViewBindingHolder object, final int position) {
        // Catches a property that was changed after addTo but before the view is bound. The
        // position is passed in for the error report.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, final int position) {
        // The bound listener runs before the second state check, so a listener that changes a
        // property on this model also fails that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ProfileColorView_ onBind(
        OnModelBoundListener<ProfileColorView_, ViewBindingHolder> listener) {
        // onMutation comes before the field is written, so setting a listener on an already added
        // model is flagged the same way as any property change.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        // The base unbind runs before the unbound listener. The two visibility callbacks below use
        // the reverse order and notify their listener before calling the base method.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ProfileColorView_ onUnbind(
        OnModelUnboundListener<ProfileColorView_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        // The listener is told about the new visibility state before the base model handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ProfileColorView_ onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<ProfileColorView_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The listener gets the visible percentages and pixel sizes before the base model
            // handles them, using the same argument order as this method.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ProfileColorView_ onVisibilityChanged(
        OnModelVisibilityChangedListener<ProfileColorView_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProfileColorView_ onClickListener(Function0<Unit> onClickListener) {
        onMutation();
        // Unlike the lifecycle listeners, this callback is compared with equals. Replacing it with
        // an object that is not equal makes the model differ from its previous version.
        super.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Plain getter with no onMutation call, so reading a property never counts as a change.
     */
    public Function0<Unit> onClickListener() {
        return super.getOnClickListener();
    }

    @Override
    public ProfileColorView_ onFocusListener(Function0<Unit> onFocusListener) {
        onMutation();
        super.setOnFocusListener(onFocusListener);
        return this;
    }

    public Function0<Unit> onFocusListener() {
        return super.getOnFocusListener();
    }

    @Override
    public ProfileColorView_ glideRequestManager(RequestManager glideRequestManager) {
        onMutation();
        super.setGlideRequestManager(glideRequestManager);
        return this;
    }

    public RequestManager glideRequestManager() {
        return super.getGlideRequestManager();
    }

    @Override
    public ProfileColorView_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    public String title() {
        return super.getTitle();
    }

    @Override
    public ProfileColorView_ color(AvailableProfileIconColorDto color) {
        onMutation();
        super.setColor(color);
        return this;
    }

    public AvailableProfileIconColorDto color() {
        return super.getColor();
    }

    @Override
    public ProfileColorView_ isSelected(Boolean isSelected) {
        onMutation();
        // The flag is stored through setSelected. It is a boxed Boolean that may be null, and
        // equals and hashCode treat null as its own value, distinct from true and false.
        super.setSelected(isSelected);
        return this;
    }

    @Override
    public Boolean isSelected() {
        return super.isSelected();
    }

    @Override
    public ProfileColorView_ isFocused(Boolean isFocused) {
        onMutation();
        super.setFocused(isFocused);
        return this;
    }

    @Override
    public Boolean isFocused() {
        return super.isFocused();
    }

    @Override
    public ProfileColorView_ isFocusOnRecycler(Boolean isFocusOnRecycler) {
        onMutation();
        super.setFocusOnRecycler(isFocusOnRecycler);
        return this;
    }

    @Override
    public Boolean isFocusOnRecycler() {
        return super.isFocusOnRecycler();
    }

    @Override
    public ProfileColorView_ isTV(Boolean isTV) {
        onMutation();
        super.setTV(isTV);
        return this;
    }

    @Override
    public Boolean isTV() {
        return super.isTV();
    }

    @Override
    public ProfileColorView_ id(long id) {
        // The id, layout, span, show and hide overloads only narrow the return type to this class
        // so calls can be chained. Any checks they make come from the base EpoxyModel methods.
        super.id(id);
        return this;
    }

    @Override
    public ProfileColorView_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProfileColorView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProfileColorView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProfileColorView_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProfileColorView_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ProfileColorView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ProfileColorView_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ProfileColorView_ show() {
        super.show();
        return this;
    }

    @Override
    public ProfileColorView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProfileColorView_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ProfileColorView_ reset() {
        // Writes through the super setters rather than the chainable ones, so reset triggers no
        // onMutation check. super.reset runs last and clears the base model's own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setOnClickListener(null);
        super.setOnFocusListener(null);
        super.setGlideRequestManager(null);
        super.setTitle(null);
        super.setColor(null);
        super.setSelected(null);
        super.setFocused(null);
        super.setFocusOnRecycler(null);
        super.setTV(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProfileColorView_)) return false;
        // The base fields are compared first. After that, each lifecycle listener counts only by
        // whether it is set, so two models holding different bound listeners are still equal if
        // both have one.
        if (!super.equals(o)) return false;
        ProfileColorView_ that = (ProfileColorView_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The remaining properties are compared with equals, and two nulls count as equal.
        if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
            return false;
        }
        if (getOnFocusListener() != null ? !getOnFocusListener().equals(that.getOnFocusListener()) : that.getOnFocusListener() != null) {
            return false;
        }
        if (getGlideRequestManager() != null ? !getGlideRequestManager().equals(that.getGlideRequestManager()) : that.getGlideRequestManager() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getColor() != null ? !getColor().equals(that.getColor()) : that.getColor() != null) {
            return false;
        }
        if (isSelected() != null ? !isSelected().equals(that.isSelected()) : that.isSelected() != null) {
            return false;
        }
        if (isFocused() != null ? !isFocused().equals(that.isFocused()) : that.isFocused() != null) {
            return false;
        }
        if (isFocusOnRecycler() != null ? !isFocusOnRecycler().equals(that.isFocusOnRecycler()) : that.isFocusOnRecycler() != null) {
            return false;
        }
        if (isTV() != null ? !isTV().equals(that.isTV()) : that.isTV() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0, and each property adds its hash or 0, with
        // the running total multiplied by 31 at every step. With super.hashCode() of 0 and only
        // the bound listener set, the first four steps give 1, 31, 961 and 29791 before the
        // property hashes are folded in.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
        result = 31 * result + (getOnFocusListener() != null ? getOnFocusListener().hashCode() : 0);
        result = 31 * result + (getGlideRequestManager() != null ? getGlideRequestManager().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
        result = 31 * result + (isSelected() != null ? isSelected().hashCode() : 0);
        result = 31 * result + (isFocused() != null ? isFocused().hashCode() : 0);
        result = 31 * result + (isFocusOnRecycler() != null ? isFocusOnRecycler().hashCode() : 0);
        result = 31 * result + (isTV() != null ? isTV().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // All six listener fields are left out, the lifecycle ones and the click and focus
        // callbacks. The base model's text is appended after the closing brace.
        return "ProfileColorView_{" +
                "glideRequestManager=" + getGlideRequestManager() +
                ", title=" + getTitle() +
                ", color=" + getColor() +
                ", isSelected=" + isSelected() +
                ", isFocused=" + isFocused() +
                ", isFocusOnRecycler=" + isFocusOnRecycler() +
                ", isTV=" + isTV() +
                "}" + super.toString();
    }
}
