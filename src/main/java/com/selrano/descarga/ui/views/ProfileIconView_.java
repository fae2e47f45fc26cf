/*
 * Describes one profile icon entry for an Epoxy list. Callers chain the builder setters to fill in
 * the profile, the Glide request manager, the display flags and the callbacks, then add the model
 * to a controller. Each setter calls onMutation before writing to the parent's property, so the
 * base model hears of every change. handlePreBind and handlePostBind check that the state still
 * matches what it was when the model was added. Bind, unbind and the two visibility callbacks
 * forward to optional listeners held here, while equals and hashCode decide whether the list sees
 * the entry as changed.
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
import com.selrano.descarga.domain.dtos.profile.ProfileDto;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileIconView_ extends ProfileIconView
    implements GeneratedModel<ViewBindingHolder>, ProfileIconViewBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; null means none. Only whether it is
   * set, not which listener it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<ProfileIconView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run from unbind after the parent has unbound the holder; compared in equals
   * only by presence.
   */
  private OnModelUnboundListener<ProfileIconView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback for visibility state changes, run before the parent's own handler; compared
   * in equals only by presence.
   */
  private OnModelVisibilityStateChangedListener<ProfileIconView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback for visible size changes, run before the parent's own handler; compared in
   * equals only by presence.
   */
  private OnModelVisibilityChangedListener<ProfileIconView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller first, and only then is addWithDebugValidation called.
    // The state it has at that moment is what the bind-time checks compare against later.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
    // Runs before the view is bound. If any property changed after addTo, the check fails with
    // this message, and position identifies the entry.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The listener is copied to a local first, so the null check and the call see the same
    // listener.
    OnModelBoundListener<ProfileIconView_, ViewBindingHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // This check comes after the listener runs, so a listener that modifies the model while it is
    // being bound is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public ProfileIconView_ onBind(
      OnModelBoundListener<ProfileIconView_, ViewBindingHolder> listener) {
    // The listener is part of the model's state, because its presence counts in equals. That is
    // why assigning it goes through onMutation like any other setter.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The parent's unbind runs before the listener, so the listener sees a holder the parent has
    // already released.
    super.unbind(object);
    OnModelUnboundListener<ProfileIconView_, ViewBindingHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public ProfileIconView_ onUnbind(
      OnModelUnboundListener<ProfileIconView_, ViewBindingHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    OnModelVisibilityStateChangedListener<ProfileIconView_, ViewBindingHolder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      // The listener is notified before the parent's handler, which is the reverse of the order
      // used in unbind.
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProfileIconView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileIconView_, ViewBindingHolder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    OnModelVisibilityChangedListener<ProfileIconView_, ViewBindingHolder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProfileIconView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileIconView_, ViewBindingHolder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileIconView_ onClickListener(Function0<Unit> onClickListener) {
    // Builder setters share one pattern: call onMutation, store the value through the parent's
    // setter, and return this so calls can be chained with the subclass type.
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  /**
   * The no-argument getters read back whatever the parent currently stores. They return null if
   * nothing was set or after reset.
   */
  public Function0<Unit> onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public ProfileIconView_ onFocusListener(Function0<Unit> onFocusListener) {
    onMutation();
    super.setOnFocusListener(onFocusListener);
    return this;
  }

  public Function0<Unit> onFocusListener() {
    return super.getOnFocusListener();
  }

  @Override
  public ProfileIconView_ glideRequestManager(RequestManager glideRequestManager) {
    onMutation();
    super.setGlideRequestManager(glideRequestManager);
    return this;
  }

  public RequestManager glideRequestManager() {
    return super.getGlideRequestManager();
  }

  @Override
  public ProfileIconView_ profileDto(ProfileDto profileDto) {
    onMutation();
    super.setProfileDto(profileDto);
    return this;
  }

  public ProfileDto profileDto() {
    return super.getProfileDto();
  }

  @Override
  public ProfileIconView_ isSelected(Boolean isSelected) {
    onMutation();
    // The builder name isSelected writes the parent's selected property. The Boolean may be null,
    // and equals treats null as its own value, distinct from false.
    super.setSelected(isSelected);
    return this;
  }

  @Override
  public Boolean isSelected() {
    return super.isSelected();
  }

  @Override
  public ProfileIconView_ isFocused(Boolean isFocused) {
    onMutation();
    super.setFocused(isFocused);
    return this;
  }

  @Override
  public Boolean isFocused() {
    return super.isFocused();
  }

  @Override
  public ProfileIconView_ showEditIcon(Boolean showEditIcon) {
    onMutation();
    super.setShowEditIcon(showEditIcon);
    return this;
  }

  public Boolean showEditIcon() {
    return super.getShowEditIcon();
  }

  @Override
  public ProfileIconView_ isTV(Boolean isTV) {
    onMutation();
    // isTV writes through the parent's setTV, and the matching getter below reads it back through
    // the parent's isTV.
    super.setTV(isTV);
    return this;
  }

  @Override
  public Boolean isTV() {
    return super.isTV();
  }

  @Override
  public ProfileIconView_ showHighlightedSelectedItem(Boolean showHighlightedSelectedItem) {
    onMutation();
    super.setShowHighlightedSelectedItem(showHighlightedSelectedItem);
    return this;
  }

  public Boolean showHighlightedSelectedItem() {
    return super.getShowHighlightedSelectedItem();
  }

  @Override
  public ProfileIconView_ showKidsLabel(Boolean showKidsLabel) {
    onMutation();
    super.setShowKidsLabel(showKidsLabel);
    return this;
  }

  public Boolean showKidsLabel() {
    return super.getShowKidsLabel();
  }

  @Override
  public ProfileIconView_ id(long id) {
    // The id overloads, layout, spanSizeOverride, show and hide do not call onMutation themselves.
    // They delegate to the base model and only narrow the return type so chaining keeps working.
    super.id(id);
    return this;
  }

  @Override
  public ProfileIconView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileIconView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProfileIconView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProfileIconView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProfileIconView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProfileIconView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProfileIconView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ProfileIconView_ show() {
    super.show();
    return this;
  }

  @Override
  public ProfileIconView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProfileIconView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProfileIconView_ reset() {
    // Clears the four listeners and every property before calling super.reset, so a reused model
    // starts with no callbacks and with all display flags null rather than false.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOnClickListener(null);
    super.setOnFocusListener(null);
    super.setGlideRequestManager(null);
    super.setProfileDto(null);
    super.setSelected(null);
    super.setFocused(null);
    super.setShowEditIcon(null);
    super.setTV(null);
    super.setShowHighlightedSelectedItem(null);
    super.setShowKidsLabel(null);
    super.reset();
    return this;
  }

  /**
   * Equality decides whether the list treats two models as showing the same content. Two models
   * with different non-null bound listeners are still equal, while a model with a listener and one
   * without are not. Every other property compares with equals, and null equals only null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileIconView_)) {
      return false;
    }
    // The base model's state is compared by super.equals before any property declared here.
    if (!super.equals(o)) {
      return false;
    }
    ProfileIconView_ that = (ProfileIconView_) o;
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
    // Click and focus callbacks compare with equals. Unless the function type overrides it, that
    // means the same instance, so supplying a new lambda on each build makes otherwise identical
    // models unequal.
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (getOnFocusListener() != null ? !getOnFocusListener().equals(that.getOnFocusListener()) : that.getOnFocusListener() != null) {
      return false;
    }
    if (getGlideRequestManager() != null ? !getGlideRequestManager().equals(that.getGlideRequestManager()) : that.getGlideRequestManager() != null) {
      return false;
    }
    if (getProfileDto() != null ? !getProfileDto().equals(that.getProfileDto()) : that.getProfileDto() != null) {
      return false;
    }
    if (isSelected() != null ? !isSelected().equals(that.isSelected()) : that.isSelected() != null) {
      return false;
    }
    if (isFocused() != null ? !isFocused().equals(that.isFocused()) : that.isFocused() != null) {
      return false;
    }
    if (getShowEditIcon() != null ? !getShowEditIcon().equals(that.getShowEditIcon()) : that.getShowEditIcon() != null) {
      return false;
    }
    if (isTV() != null ? !isTV().equals(that.isTV()) : that.isTV() != null) {
      return false;
    }
    if (getShowHighlightedSelectedItem() != null ? !getShowHighlightedSelectedItem().equals(that.getShowHighlightedSelectedItem()) : that.getShowHighlightedSelectedItem() != null) {
      return false;
    }
    if (getShowKidsLabel() != null ? !getShowKidsLabel().equals(that.getShowKidsLabel()) : that.getShowKidsLabel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals step for step. Each step multiplies the running value by 31 and adds the next
    // field's hash, and the listeners contribute only 1 or 0. For example, with a base hash of 7
    // and only the bound listener set, the first two steps give 31*7+1 = 218, then 31*218+0 =
    // 6758. Overflow wraps, as int arithmetic does.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    _result = 31 * _result + (getOnFocusListener() != null ? getOnFocusListener().hashCode() : 0);
    _result = 31 * _result + (getGlideRequestManager() != null ? getGlideRequestManager().hashCode() : 0);
    _result = 31 * _result + (getProfileDto() != null ? getProfileDto().hashCode() : 0);
    _result = 31 * _result + (isSelected() != null ? isSelected().hashCode() : 0);
    _result = 31 * _result + (isFocused() != null ? isFocused().hashCode() : 0);
    _result = 31 * _result + (getShowEditIcon() != null ? getShowEditIcon().hashCode() : 0);
    _result = 31 * _result + (isTV() != null ? isTV().hashCode() : 0);
    _result = 31 * _result + (getShowHighlightedSelectedItem() != null ? getShowHighlightedSelectedItem().hashCode() : 0);
    _result = 31 * _result + (getShowKidsLabel() != null ? getShowKidsLabel().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the Glide manager, the profile and the six flags, then appends the base model's text.
    // The click and focus callbacks and the four listeners are left out.
    return "ProfileIconView_{"
        + "glideRequestManager=" + getGlideRequestManager()
        + ", profileDto=" + getProfileDto()
        + ", isSelected=" + isSelected()
        + ", isFocused=" + isFocused()
        + ", showEditIcon=" + getShowEditIcon()
        + ", isTV=" + isTV()
        + ", showHighlightedSelectedItem=" + getShowHighlightedSelectedItem()
        + ", showKidsLabel=" + getShowKidsLabel()
        + "}"
        + super.toString();
  }
}
