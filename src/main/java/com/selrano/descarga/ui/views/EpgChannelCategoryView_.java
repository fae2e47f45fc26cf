package com.selrano.descarga.ui.views;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

/**
 * Epoxy model for EpgChannelCategoryView that adds listener hooks, chained setters and value
 * equality. Every setter that changes bound state calls onMutation first, so a change made after
 * the model was added to a controller is reported rather than silently ignored.
 */
public class EpgChannelCategoryView_ extends EpgChannelCategoryView implements GeneratedModel<ViewBindingHolder>, EpgChannelCategoryViewBuilder {
    /**
     * The four listeners live on the model only; reset clears them, and equals and hashCode look
     * only at whether each is set.
     */
    private OnModelBoundListener<EpgChannelCategoryView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EpgChannelCategoryView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EpgChannelCategoryView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EpgChannelCategoryView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs first, so the model is in the controller before its state is recorded.
        super.addTo(controller);
        // Debug validation records the state as added, which the pre-bind and post-bind checks
        // later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
            final int position) {
        // This check runs before the bind, so an edit made between adding the model and binding it
        // is caught at this position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // Null means no listener was set, and the bind goes straight to the state check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The bound listener runs first, so if it edits the model, this check reports that.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EpgChannelCategoryView_ onBind(
            OnModelBoundListener<EpgChannelCategoryView_, ViewBindingHolder> listener) {
        // onMutation runs before the field changes, so a model that may no longer change is
        // stopped while the old listener is still in place.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(final ViewBindingHolder object) {
        // The base unbind runs before the listener, so the listener sees the view already unbound.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public EpgChannelCategoryView_ onUnbind(
            OnModelUnboundListener<EpgChannelCategoryView_, ViewBindingHolder> listener) {
        // Same order as onBind: the mutation check first, then the assignment.
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, ViewBindingHolder object) {
        // The listener is told before the base model handles the new visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EpgChannelCategoryView_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EpgChannelCategoryView_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        // Same order as the state callback: the listener runs, then the base model.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public EpgChannelCategoryView_ onVisibilityChanged(
            OnModelVisibilityChangedListener<EpgChannelCategoryView_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EpgChannelCategoryView_ categoryTitle(String categoryTitle) {
        onMutation();
        // The title reaches the base setter only after onMutation, so an edit to an added model is
        // stopped before the title changes.
        super.setCategoryTitle(categoryTitle);
        return this;
    }

    /**
     * Reads the field the setter writes; it does not call onMutation, so reading is allowed at any
     * time.
     */
    public String categoryTitle() {
        return super.getCategoryTitle();
    }

    @Override
    public EpgChannelCategoryView_ id(long id) {
        // The id and layout setters do not call onMutation here, so only the base model's own
        // checks apply to them.
        super.id(id);
        return this;
    }

    @Override
    public EpgChannelCategoryView_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpgChannelCategoryView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpgChannelCategoryView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpgChannelCategoryView_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpgChannelCategoryView_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpgChannelCategoryView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpgChannelCategoryView_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show, show(boolean) and hide only narrow the return type so chained calls keep this model
     * type; the base model handles visibility.
     */
    @Override
    public EpgChannelCategoryView_ show() {
        super.show();
        return this;
    }

    @Override
    public EpgChannelCategoryView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpgChannelCategoryView_ hide() {
        super.hide();
        return this;
    }

    @Override
    public EpgChannelCategoryView_ reset() {
        // The four Epoxy listeners live only in this class, so the base reset cannot clear them.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Cleared through the base setter rather than categoryTitle(String), so resetting skips
        // onMutation.
        super.setCategoryTitle(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EpgChannelCategoryView_)) {
            return false;
        }
        // The base model's fields are compared first; a mismatch there ends the check before the
        // listeners are looked at.
        if (!super.equals(o)) {
            return false;
        }
        EpgChannelCategoryView_ that = (EpgChannelCategoryView_) o;
        // Listeners are compared only by presence, not identity: swapping one non-null listener
        // for another keeps the model equal, so Epoxy will not rebind for that change alone.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Two null titles count as equal; a null and a non-null title do not.
        if (getCategoryTitle() != null ? !getCategoryTitle().equals(that.getCategoryTitle()) : that.getCategoryTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starting from the base hash matches equals, which also checks the base fields first.
        int result = super.hashCode();
        // Each listener adds only 1 or 0 to match equals; hashing the listener itself would let
        // equal models get different hashes.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // A null title adds 0, so two models with null titles and the same listeners hash alike.
        result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the title is listed inside the braces; the base model's text follows the closing
        // brace.
        return "EpgChannelCategoryView_{"
                + "categoryTitle=" + getCategoryTitle()
                + "}"
                + super.toString();
    }
}
