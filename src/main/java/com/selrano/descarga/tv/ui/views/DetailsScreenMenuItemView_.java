/*
 * Holds the state of one details-screen menu item row as an Epoxy model and exposes it through the
 * fluent DetailsScreenMenuItemViewBuilder setters. Every property setter calls onMutation before
 * writing through to the parent's setter, so changes after the model was added are caught, and
 * returns this so calls chain. Bind, unbind and visibility callbacks from Epoxy pass through this
 * class to optional listeners stored here. equals and hashCode cover every property plus whether
 * each listener is set, which Epoxy uses to decide whether a row must be rebound.
 */
package com.selrano.descarga.tv.ui.views;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DetailsScreenMenuItemView_ extends DetailsScreenMenuItemView implements GeneratedModel<ViewBindingHolder>, DetailsScreenMenuItemViewBuilder {
  /**
   * Optional per-model lifecycle listeners; each stays null until its setter is called and is
   * cleared again by reset. Only whether they are set, not which object they are, feeds into
   * equals and hashCode.
   */
  private OnModelBoundListener<DetailsScreenMenuItemView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DetailsScreenMenuItemView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DetailsScreenMenuItemView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DetailsScreenMenuItemView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DetailsScreenMenuItemView_() {
    super();
  }

  /**
   * Adds the model through the parent first, then registers it for debug validation so later
   * changes can be compared against its state at this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the view is bound; if any property changed after addTo, the stored state no longer
   * matches and the check reports this message with the position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first and the check runs after it, so a listener that changes this
   * model during binding is reported with the second message.
   */
  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the field is written, so a change to a model that is already added is
   * caught before it lands. Returning the concrete type keeps chained calls on this class.
   */
  @Override
  public DetailsScreenMenuItemView_ onBind(
      OnModelBoundListener<DetailsScreenMenuItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's own unbind work runs before the listener is told, so the listener sees the view
   * after that work is done.
   */
  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DetailsScreenMenuItemView_ onUnbind(
      OnModelUnboundListener<DetailsScreenMenuItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, here the listener is called before the parent's handler.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DetailsScreenMenuItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailsScreenMenuItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DetailsScreenMenuItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailsScreenMenuItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same pattern for every property setter below: check the mutation, store the value through the
   * parent's setter, return this. The paired no-argument method reads the value back through the
   * parent's getter.
   */
  @Override
  public DetailsScreenMenuItemView_ itemFocused(Boolean itemFocused) {
    onMutation();
    super.setItemFocused(itemFocused);
    return this;
  }

  public Boolean itemFocused() {
    return super.getItemFocused();
  }

  @Override
  public DetailsScreenMenuItemView_ textString(String textString) {
    onMutation();
    super.setTextString(textString);
    return this;
  }

  public String textString() {
    return super.getTextString();
  }

  @Override
  public DetailsScreenMenuItemView_ textRes(Integer textRes) {
    onMutation();
    super.setTextRes(textRes);
    return this;
  }

  public Integer textRes() {
    return super.getTextRes();
  }

  @Override
  public DetailsScreenMenuItemView_ iconRes(Integer iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public Integer iconRes() {
    return super.getIconRes();
  }

  @Override
  public DetailsScreenMenuItemView_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public Function0<Unit> clickListener() {
    return super.getClickListener();
  }

  @Override
  public DetailsScreenMenuItemView_ focusListener(Function0<Unit> focusListener) {
    onMutation();
    super.setFocusListener(focusListener);
    return this;
  }

  public Function0<Unit> focusListener() {
    return super.getFocusListener();
  }

  @Override
  public DetailsScreenMenuItemView_ enabled(boolean enabled) {
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  public boolean enabled() {
    return super.getEnabled();
  }

  @Override
  public DetailsScreenMenuItemView_ glideRequestManager(RequestManager glideRequestManager) {
    onMutation();
    super.setGlideRequestManager(glideRequestManager);
    return this;
  }

  public RequestManager glideRequestManager() {
    return super.getGlideRequestManager();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides add no behaviour; they only narrow
   * the return type to this class so a chain that starts with them can still reach the property
   * setters.
   */
  @Override
  public DetailsScreenMenuItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailsScreenMenuItemView_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns the model to its unset state: listeners and boxed properties become null, while
   * enabled, being primitive, becomes false. Parent state is reset last.
   */
  @Override
  public DetailsScreenMenuItemView_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setItemFocused(null);
    super.setTextString(null);
    super.setTextRes(null);
    super.setIconRes(null);
    super.setClickListener(null);
    super.setFocusListener(null);
    super.setEnabled(false);
    super.setGlideRequestManager(null);
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if the parent's equality holds and every property below matches,
   * with null counted equal to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetailsScreenMenuItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DetailsScreenMenuItemView_ that = (DetailsScreenMenuItemView_) o;
    // Listeners are compared only by whether they are set, so two models holding different bound
    // listeners still compare equal and swapping one listener for another does not make the row
    // differ.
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
    if (getItemFocused() != null ? !getItemFocused().equals(that.getItemFocused()) : that.getItemFocused() != null) {
      return false;
    }
    if (getTextString() != null ? !getTextString().equals(that.getTextString()) : that.getTextString() != null) {
      return false;
    }
    if (getTextRes() != null ? !getTextRes().equals(that.getTextRes()) : that.getTextRes() != null) {
      return false;
    }
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    // Click and focus callbacks, unlike the four lifecycle listeners, are compared with their own
    // equals.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getFocusListener() != null ? !getFocusListener().equals(that.getFocusListener()) : that.getFocusListener() != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (getGlideRequestManager() != null ? !getGlideRequestManager().equals(that.getGlideRequestManager()) : that.getGlideRequestManager() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same fields as equals in the same order, multiplying by 31 at each step. Example: if
   * super.hashCode() is 0 and only the bound listener is set, the running value is 1 after the
   * first listener step and 31 after the second; listeners add only 1 or 0, matching their
   * presence-only equality.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getItemFocused() != null ? getItemFocused().hashCode() : 0);
    _result = 31 * _result + (getTextString() != null ? getTextString().hashCode() : 0);
    _result = 31 * _result + (getTextRes() != null ? getTextRes().hashCode() : 0);
    _result = 31 * _result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    _result = 31 * _result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    _result = 31 * _result + (getFocusListener() != null ? getFocusListener().hashCode() : 0);
    _result = 31 * _result + (getEnabled() ? 1 : 0);
    _result = 31 * _result + (getGlideRequestManager() != null ? getGlideRequestManager().hashCode() : 0);
    return _result;
  }

  /**
   * Lists the displayed values and the parent's text but leaves out the click, focus and lifecycle
   * listeners.
   */
  @Override
  public String toString() {
    return "DetailsScreenMenuItemView_{"
        + "itemFocused=" + getItemFocused()
        + ", textString=" + getTextString()
        + ", textRes=" + getTextRes()
        + ", iconRes=" + getIconRes()
        + ", enabled=" + getEnabled()
        + ", glideRequestManager=" + getGlideRequestManager()
        + "}"
        + super.toString();
  }
}
