/*
 * Wraps ResizableLandscapeCardView as an Epoxy model with a fluent builder. Each setter calls
 * onMutation before it stores a value, so Epoxy can reject changes to a model that is already
 * added, and then returns this for chaining. Four optional lifecycle listeners live in this class
 * and are called on bind, unbind and visibility changes. The card data (click and focus callbacks,
 * Glide manager, video, badges) lives in the superclass. equals and hashCode compare that data by
 * value but compare listeners only by whether they are set, and Epoxy's diffing relies on both to
 * decide which cards need rebinding.
 */
package com.selrano.descarga.tv.ui.views;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.domain.dtos.uipage.VideoDto;
import com.selrano.descarga.ui.views.BadgeViewVariantType;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ResizableLandscapeCardView_ extends ResizableLandscapeCardView implements GeneratedModel<ViewBindingHolder>, ResizableLandscapeCardViewBuilder {
  /**
   * Set through onBind and called from handlePostBind after the view is bound; null means no
   * callback, and reset returns it to null.
   */
  private OnModelBoundListener<ResizableLandscapeCardView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ResizableLandscapeCardView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ResizableLandscapeCardView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ResizableLandscapeCardView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model's state at add time is recorded, which the
    // validateStateHasNotChangedSinceAdded checks in handlePreBind and handlePostBind compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails with this message if any setter changed the model after it was added and before this
    // bind at the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates this model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ResizableLandscapeCardView_ onBind(
      OnModelBoundListener<ResizableLandscapeCardView_, ViewBindingHolder> listener) {
    // onMutation comes before the assignment, so a change to a model that may no longer be changed
    // is refused before any field is touched; the same order holds in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbinds first, and only then does the unbound listener receive the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ResizableLandscapeCardView_ onUnbind(
      OnModelUnboundListener<ResizableLandscapeCardView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The listener is told before the superclass handles the new state, which is the same order
    // onVisibilityChanged uses.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ResizableLandscapeCardView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ResizableLandscapeCardView_, ViewBindingHolder> listener) {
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
  public ResizableLandscapeCardView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ResizableLandscapeCardView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ onClickListener(
      Function1<? super VideoDto, Unit> onClickListener) {
    onMutation();
    // Stored in the superclass, so equals, hashCode and the getter reach it only through
    // getOnClickListener.
    super.setOnClickListener(onClickListener);
    return this;
  }

  public Function1<? super VideoDto, Unit> onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public ResizableLandscapeCardView_ onFocusListener(Function0<Unit> onFocusListener) {
    onMutation();
    super.setOnFocusListener(onFocusListener);
    return this;
  }

  public Function0<Unit> onFocusListener() {
    return super.getOnFocusListener();
  }

  @Override
  public ResizableLandscapeCardView_ glideRequestManager(RequestManager glideRequestManager) {
    onMutation();
    super.setGlideRequestManager(glideRequestManager);
    return this;
  }

  public RequestManager glideRequestManager() {
    return super.getGlideRequestManager();
  }

  @Override
  public ResizableLandscapeCardView_ videoDto(VideoDto videoDto) {
    onMutation();
    super.setVideoDto(videoDto);
    return this;
  }

  public VideoDto videoDto() {
    return super.getVideoDto();
  }

  @Override
  public ResizableLandscapeCardView_ badgeViewVariantType(
      List<? extends BadgeViewVariantType> badgeViewVariantType) {
    onMutation();
    super.setBadgeViewVariantType(badgeViewVariantType);
    return this;
  }

  public List<? extends BadgeViewVariantType> badgeViewVariantType() {
    return super.getBadgeViewVariantType();
  }

  @Override
  public ResizableLandscapeCardView_ id(long id) {
    // The id, layout, span and show overloads only narrow the return type for chaining. They do
    // not call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ show() {
    super.show();
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ResizableLandscapeCardView_ reset() {
    // Nulls every listener and every card field before the superclass reset, so an instance that
    // is reused carries nothing over from its last setup.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOnClickListener(null);
    super.setOnFocusListener(null);
    super.setGlideRequestManager(null);
    super.setVideoDto(null);
    super.setBadgeViewVariantType(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ResizableLandscapeCardView_)) {
      return false;
    }
    // The superclass compares its own state first, so two models with different ids are already
    // unequal here.
    if (!super.equals(o)) {
      return false;
    }
    ResizableLandscapeCardView_ that = (ResizableLandscapeCardView_) o;
    // Listeners compare only by being set or unset. Replacing one non-null bound listener with
    // another leaves the models equal, so the change alone does not cause a rebind.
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
    // The data fields compare with equals, and two nulls count as equal. Any difference here makes
    // Epoxy treat the card as changed.
    if ((getOnClickListener() != null) ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if ((getOnFocusListener() != null) ? !getOnFocusListener().equals(that.getOnFocusListener()) : that.getOnFocusListener() != null) {
      return false;
    }
    if ((getGlideRequestManager() != null) ? !getGlideRequestManager().equals(that.getGlideRequestManager()) : that.getGlideRequestManager() != null) {
      return false;
    }
    if ((getVideoDto() != null) ? !getVideoDto().equals(that.getVideoDto()) : that.getVideoDto() != null) {
      return false;
    }
    if ((getBadgeViewVariantType() != null) ? !getBadgeViewVariantType().equals(that.getBadgeViewVariantType()) : that.getBadgeViewVariantType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0 so that the hash agrees with equals. For example, if
    // super.hashCode() is h and only the bound listener is set, this step gives 31*h+1, and the
    // next three steps each multiply by 31 and add 0.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    _result = 31 * _result + (getOnFocusListener() != null ? getOnFocusListener().hashCode() : 0);
    _result = 31 * _result + (getGlideRequestManager() != null ? getGlideRequestManager().hashCode() : 0);
    _result = 31 * _result + (getVideoDto() != null ? getVideoDto().hashCode() : 0);
    _result = 31 * _result + (getBadgeViewVariantType() != null ? getBadgeViewVariantType().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints only the Glide manager, video and badge fields, followed by the superclass string.
    // The listeners and the click and focus callbacks are left out.
    return "ResizableLandscapeCardView_{"
        + "glideRequestManager=" + getGlideRequestManager()
        + ", videoDto=" + getVideoDto()
        + ", badgeViewVariantType=" + getBadgeViewVariantType()
        + "}"
        + super.toString();
  }
}
