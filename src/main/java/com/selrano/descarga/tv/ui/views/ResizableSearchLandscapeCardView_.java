/*
 * A list-item model for the Epoxy library, wrapping the search card in
 * ResizableSearchLandscapeCardView so that its click handler, focus handler, Glide request
 * manager, search item and badge variants are set through chained builder calls. Each setter calls
 * onMutation before storing its value, and the stored values feed equals and hashCode, which the
 * controller's debug validation checks between adding and binding. Binding, unbinding and
 * visibility events run the superclass logic and also pass the event to an optional per-model
 * listener. reset clears every one of these back to null.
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
import com.selrano.descarga.domain.dtos.search.SearchItemDto;
import com.selrano.descarga.ui.views.BadgeViewVariantType;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ResizableSearchLandscapeCardView_ extends ResizableSearchLandscapeCardView implements GeneratedModel<ViewBindingHolder>, ResizableSearchLandscapeCardViewBuilder {
  /**
   * Optional callback run after each bind; set through onBind and cleared by reset.
   */
  private OnModelBoundListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run after the superclass unbind has finished.
   */
  private OnModelUnboundListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback for the coarse visibility states that Epoxy reports as int constants.
   */
  private OnModelVisibilityStateChangedListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback for fine-grained visibility, in percentages and pixels.
   */
  private OnModelVisibilityChangedListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, then the debug validation records its state so that later changes
    // can be detected against it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
    // Throws with this message if any property counted in equals or hashCode changed after addTo
    // and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    // The bound listener runs before the second state check, so a listener that changes a property
    // is reported as a change made during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ResizableSearchLandscapeCardView_ onBind(
      OnModelBoundListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> listener) {
    // Every setter calls onMutation first, which lets Epoxy reject changes made to a model that is
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass releases the view first, and only then is the unbound listener told, with the
    // same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ResizableSearchLandscapeCardView_ onUnbind(
      OnModelUnboundListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ViewBindingHolder object) {
    // Here the listener is told before the superclass handles the state, which is the reverse of
    // the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ResizableSearchLandscapeCardView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> listener) {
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
    // The listener has already seen these four values, and they go on unchanged to the superclass.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ResizableSearchLandscapeCardView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ onClickListener(
      Function1<? super SearchItemDto, Unit> onClickListener) {
    onMutation();
    // The lambda receives the SearchItemDto of the clicked card.
    super.setOnClickListener(onClickListener);
    return this;
  }

  /**
   * The getter has the same name as the setter and takes no arguments, and it reads the value back
   * from the superclass.
   */
  public Function1<? super SearchItemDto, Unit> onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public ResizableSearchLandscapeCardView_ onFocusListener(Function0<Unit> onFocusListener) {
    onMutation();
    super.setOnFocusListener(onFocusListener);
    return this;
  }

  public Function0<Unit> onFocusListener() {
    return super.getOnFocusListener();
  }

  @Override
  public ResizableSearchLandscapeCardView_ glideRequestManager(
      RequestManager glideRequestManager) {
    onMutation();
    // The request manager is stored on the model and takes part in equals and hashCode, so passing
    // a different instance makes the model compare as changed.
    super.setGlideRequestManager(glideRequestManager);
    return this;
  }

  public RequestManager glideRequestManager() {
    return super.getGlideRequestManager();
  }

  @Override
  public ResizableSearchLandscapeCardView_ videoDto(SearchItemDto videoDto) {
    onMutation();
    // The item passed here is compared with equals during diffing, so an equal DTO does not by
    // itself mark the model as changed.
    super.setVideoDto(videoDto);
    return this;
  }

  public SearchItemDto videoDto() {
    return super.getVideoDto();
  }

  @Override
  public ResizableSearchLandscapeCardView_ badgeViewVariantType(
      List<? extends BadgeViewVariantType> badgeViewVariantType) {
    onMutation();
    // A null list and an empty list are different values here, and equals treats them as unequal.
    super.setBadgeViewVariantType(badgeViewVariantType);
    return this;
  }

  public List<? extends BadgeViewVariantType> badgeViewVariantType() {
    return super.getBadgeViewVariantType();
  }

  @Override
  public ResizableSearchLandscapeCardView_ id(long id) {
    // These id and layout overloads leave any checks to the superclass, then return this typed as
    // the subclass so chained calls keep the builder's methods.
    super.id(id);
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback lets the card span a custom number of columns in a grid layout.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ show() {
    super.show();
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ResizableSearchLandscapeCardView_ reset() {
    // All four Epoxy listeners and all five card properties go back to null before the superclass
    // reset, so a reused model carries no old callbacks or data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOnClickListener(null);
    super.setOnFocusListener(null);
    super.setGlideRequestManager(null);
    super.setVideoDto(null);
    super.setBadgeViewVariantType(null);
    // Calling the superclass last clears its own state, such as the id and shown flag, after this
    // class's fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ResizableSearchLandscapeCardView_)) return false;
    if (!super.equals(o)) return false;
    ResizableSearchLandscapeCardView_ that = (ResizableSearchLandscapeCardView_) o;
    // Model listeners are compared only by whether they are set, so swapping one non-null bound
    // listener for another does not make two models unequal and does not by itself cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The click and focus lambdas are compared with their own equals, so whether a newly built
    // lambda counts as a change depends on that implementation.
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) return false;
    if (getOnFocusListener() != null ? !getOnFocusListener().equals(that.getOnFocusListener()) : that.getOnFocusListener() != null) return false;
    if (getGlideRequestManager() != null ? !getGlideRequestManager().equals(that.getGlideRequestManager()) : that.getGlideRequestManager() != null) return false;
    if (getVideoDto() != null ? !getVideoDto().equals(that.getVideoDto()) : that.getVideoDto() != null) return false;
    // List equality compares the elements in order, so the same badge variants in a different
    // order make the models unequal.
    if (getBadgeViewVariantType() != null ? !getBadgeViewVariantType().equals(that.getBadgeViewVariantType()) : that.getBadgeViewVariantType() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. For example, with a superclass
    // hash of 7 and only the bound listener set, the hash is 7*31+1=218 after this line and
    // 218*31+0=6758 after the next line.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null properties add 0, and each step multiplies by 31 first, so the order of these lines
    // affects the result.
    _result = 31 * _result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    _result = 31 * _result + (getOnFocusListener() != null ? getOnFocusListener().hashCode() : 0);
    _result = 31 * _result + (getGlideRequestManager() != null ? getGlideRequestManager().hashCode() : 0);
    _result = 31 * _result + (getVideoDto() != null ? getVideoDto().hashCode() : 0);
    _result = 31 * _result + (getBadgeViewVariantType() != null ? getBadgeViewVariantType().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The listeners are left out of this text, and the superclass string is appended after the
    // closing brace.
    return "ResizableSearchLandscapeCardView_{" +
        "glideRequestManager=" + getGlideRequestManager() +
        ", videoDto=" + getVideoDto() +
        ", badgeViewVariantType=" + getBadgeViewVariantType() +
        "}" + super.toString();
  }
}
