/*
 * Holds the data for one menu item row in an Epoxy list: an icon resource, label text, three
 * Boolean flags, a click callback, a Glide request manager and a selected profile, each set
 * through a chainable method that returns this model. Every property setter and listener setter
 * calls onMutation before storing its value, so a change made after the model has been added to a
 * controller can be detected. The controller adds the model through addTo and then binds it.
 * handlePreBind and handlePostBind check that nothing changed, while unbind and the visibility
 * callbacks forward to optional listeners. equals and hashCode cover every property, so Epoxy's
 * diffing treats two models as the same only when all of them match.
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
import com.selrano.descarga.domain.dtos.profile.ProfileDto;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MenuItemView_ extends MenuItemView
    implements GeneratedModel<ViewBindingHolder>, MenuItemViewBuilder {
  /**
   * Optional callback run after each bind. This field and the three listener fields below count in
   * equals and hashCode only by whether they are set, not by which listener they hold.
   */
  private OnModelBoundListener<MenuItemView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MenuItemView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MenuItemView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MenuItemView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public MenuItemView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first. addWithDebugValidation then registers the model with the controller
    // and records its state, which validateStateHasNotChangedSinceAdded later compares against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs before the view is bound. A setter called between adding and binding makes this check
    // fail, and the position is passed along for the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the check on the next line, so any change the listener makes
    // to the model is caught there as a mutation during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when the model has been bound to a view.
   */
  @Override
  public MenuItemView_ onBind(
      OnModelBoundListener<MenuItemView_, ViewBindingHolder> listener) {
    // onMutation comes before the assignment, so a change to a model that is already added is
    // reported before the listener field is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbinds first, and only then does the listener, if one is set, see the
    // holder. The two visibility callbacks below use the opposite order: listener first, then
    // superclass.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
  }

  /**
   * Register a listener that will be called when the model has been unbound from a view.
   */
  @Override
  public MenuItemView_ onUnbind(
      OnModelUnboundListener<MenuItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that will be called when the model's visibility state has changed.
   */
  @Override
  public MenuItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MenuItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    // The registered listener receives the model, the holder and the new state, and then the
    // superclass gets the same state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the model's visibility has changed.
   */
  @Override
  public MenuItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MenuItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ViewBindingHolder object) {
    // The listener gets both the percentages and the pixel sizes, in the same order that the
    // superclass receives them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MenuItemView_ iconRes(Integer iconRes) {
    onMutation();
    // Same pattern for every property below: report the mutation, store the value through the
    // superclass setter, then return this so calls can be chained.
    super.setIconRes(iconRes);
    return this;
  }

  /**
   * Argument-free overload that reads the current value back. It returns null until
   * iconRes(Integer) has been called, or after reset.
   */
  public Integer iconRes() {
    return super.getIconRes();
  }

  @Override
  public MenuItemView_ itemSelected(Boolean itemSelected) {
    onMutation();
    super.setItemSelected(itemSelected);
    return this;
  }

  public Boolean itemSelected() {
    return super.getItemSelected();
  }

  @Override
  public MenuItemView_ menuClosed(Boolean menuClosed) {
    onMutation();
    super.setMenuClosed(menuClosed);
    return this;
  }

  public Boolean menuClosed() {
    return super.getMenuClosed();
  }

  @Override
  public MenuItemView_ menuIsProfile(Boolean menuIsProfile) {
    onMutation();
    super.setMenuIsProfile(menuIsProfile);
    return this;
  }

  public Boolean menuIsProfile() {
    return super.getMenuIsProfile();
  }

  @Override
  public MenuItemView_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public MenuItemView_ onClickListener(Function0<Unit> onClickListener) {
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  public Function0<Unit> onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public MenuItemView_ glideRequestManager(RequestManager glideRequestManager) {
    onMutation();
    super.setGlideRequestManager(glideRequestManager);
    return this;
  }

  public RequestManager glideRequestManager() {
    return super.getGlideRequestManager();
  }

  @Override
  public MenuItemView_ selectedProfile(ProfileDto selectedProfile) {
    onMutation();
    super.setSelectedProfile(selectedProfile);
    return this;
  }

  public ProfileDto selectedProfile() {
    return super.getSelectedProfile();
  }

  /**
   * Unlike the property setters, the id, layout, spanSizeOverride, show and hide overloads call no
   * onMutation here. They delegate to EpoxyModel and only narrow the return type to MenuItemView_
   * so chaining keeps this type.
   */
  @Override
  public MenuItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MenuItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MenuItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MenuItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MenuItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MenuItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MenuItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MenuItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MenuItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public MenuItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MenuItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MenuItemView_ reset() {
    // Clears all four listeners and all eight properties to null, then lets EpoxyModel reset its
    // own state. After this, every getter returns null until it is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setIconRes(null);
    super.setItemSelected(null);
    super.setMenuClosed(null);
    super.setMenuIsProfile(null);
    super.setText(null);
    super.setOnClickListener(null);
    super.setGlideRequestManager(null);
    super.setSelectedProfile(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MenuItemView_)) return false;
    // The superclass comparison runs before any field here is compared, so models that differ in
    // EpoxyModel's own state are unequal no matter what they hold.
    if (!super.equals(o)) return false;
    MenuItemView_ that = (MenuItemView_) o;
    // Only presence matters. Two models whose bound listeners are different non-null objects still
    // pass this check.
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
    // Each property is compared null-safely. Both null counts as equal, and one null with the
    // other set counts as different.
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    if (getItemSelected() != null ? !getItemSelected().equals(that.getItemSelected()) : that.getItemSelected() != null) {
      return false;
    }
    if (getMenuClosed() != null ? !getMenuClosed().equals(that.getMenuClosed()) : that.getMenuClosed() != null) {
      return false;
    }
    if (getMenuIsProfile() != null ? !getMenuIsProfile().equals(that.getMenuIsProfile()) : that.getMenuIsProfile() != null) {
      return false;
    }
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    // The click callback, unlike the four listeners above, is compared with its own equals. Two
    // separate Function0 objects that keep Object's equals therefore make the models unequal.
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (getGlideRequestManager() != null ? !getGlideRequestManager().equals(that.getGlideRequestManager()) : that.getGlideRequestManager() != null) {
      return false;
    }
    if (getSelectedProfile() != null ? !getSelectedProfile().equals(that.getSelectedProfile()) : that.getSelectedProfile() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field with the usual 31 multiplier. For example, if super.hashCode()
    // is 7 and only the bound listener is set, the first two steps give 31*7+1 = 218, and the next
    // three give 218*31 = 6758, 6758*31 = 209498 and 209498*31 = 6494438.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null properties add 0, which matches equals treating two nulls as equal.
    _result = 31 * _result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    _result = 31 * _result + (getItemSelected() != null ? getItemSelected().hashCode() : 0);
    _result = 31 * _result + (getMenuClosed() != null ? getMenuClosed().hashCode() : 0);
    _result = 31 * _result + (getMenuIsProfile() != null ? getMenuIsProfile().hashCode() : 0);
    _result = 31 * _result + (getText() != null ? getText().hashCode() : 0);
    _result = 31 * _result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    _result = 31 * _result + (getGlideRequestManager() != null ? getGlideRequestManager().hashCode() : 0);
    _result = 31 * _result + (getSelectedProfile() != null ? getSelectedProfile().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the seven properties other than the click callback. The four listeners are left out
    // too, and EpoxyModel's own description is appended after the closing brace.
    return "MenuItemView_{"
        + "iconRes=" + getIconRes()
        + ", itemSelected=" + getItemSelected()
        + ", menuClosed=" + getMenuClosed()
        + ", menuIsProfile=" + getMenuIsProfile()
        + ", text=" + getText()
        + ", glideRequestManager=" + getGlideRequestManager()
        + ", selectedProfile=" + getSelectedProfile()
        + "}"
        + super.toString();
  }
}
