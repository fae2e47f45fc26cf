/*
 * An Epoxy model for one row in a RecyclerView: it inflates view_episodes_item and holds the row's
 * episode fields, flags, listeners, Glide RequestManager and badge list in properties of the
 * parent class. Each chained setter calls onMutation and then writes through super. addTo records
 * the model's state, and handlePreBind and handlePostBind then check that the state has not
 * changed since. Four optional Epoxy callbacks are kept in fields here and are called from the
 * bind, unbind and visibility hooks. equals and hashCode cover every property, which lets Epoxy's
 * diffing tell when a row must be bound again; reset puts everything back to its defaults.
 */
package com.selrano.descarga.tv.ui.views;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.selrano.descarga.tv.R;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.ui.views.BadgeViewVariantType;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class EpisodeItemView_ extends EpisodeItemView implements GeneratedModel<ViewBindingHolder>, EpisodeItemViewBuilder {
  /**
   * Called with this model, the holder and the position after each bind. Only whether it is null
   * counts toward equals and hashCode.
   */
  private OnModelBoundListener<EpisodeItemView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the parent's unbind has run.
   */
  private OnModelUnboundListener<EpisodeItemView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called with Epoxy's visibility state before the parent's own handling of it.
   */
  private OnModelVisibilityStateChangedListener<EpisodeItemView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible fractions and pixel sizes before the parent's handling.
   */
  private OnModelVisibilityChangedListener<EpisodeItemView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EpisodeItemView_() {
    super();
  }

  /** The layout named by the model's @EpoxyModelClass. */
  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this resource unless a layout has been set through layout(int).
    return R.layout.view_episodes_item;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model first, so the controller exists when the debug validation
    // records this model's current state.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Compares the state with the snapshot taken in addTo. If a setter ran after the model was
    // added, Epoxy reports it here with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the final check, so a listener that changes the model during
    // bind is also caught by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpisodeItemView_ onBind(
      OnModelBoundListener<EpisodeItemView_, ViewBindingHolder> listener) {
    // Every setter starts with onMutation, which lets Epoxy reject the change when the model is
    // already added and debug validation is on; the field is only written if that call returns.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The parent unbinds the holder first, so the listener sees a view that has already been
    // released by the model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EpisodeItemView_ onUnbind(
      OnModelUnboundListener<EpisodeItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // Unlike unbind, the listener is called before the parent's handling here.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpisodeItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpisodeItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // Arguments are passed to the listener in the same order as they arrive, with the model and
    // holder first.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpisodeItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpisodeItemView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpisodeItemView_ episodeIndex(int episodeIndex) {
    // All property setters below follow this pattern: check the mutation, store the value through
    // the parent setter, and return this for chaining.
    onMutation();
    super.setEpisodeIndex(episodeIndex);
    return this;
  }

  public int episodeIndex() {
    // The getters with no argument read straight from the parent's property and do no validation.
    return super.getEpisodeIndex();
  }

  @Override
  public EpisodeItemView_ episodeShortCode(String episodeShortCode) {
    onMutation();
    super.setEpisodeShortCode(episodeShortCode);
    return this;
  }

  public String episodeShortCode() {
    return super.getEpisodeShortCode();
  }

  @Override
  public EpisodeItemView_ episodeNumber(int episodeNumber) {
    onMutation();
    super.setEpisodeNumber(episodeNumber);
    return this;
  }

  public int episodeNumber() {
    return super.getEpisodeNumber();
  }

  @Override
  public EpisodeItemView_ episodeTitle(String episodeTitle) {
    onMutation();
    super.setEpisodeTitle(episodeTitle);
    return this;
  }

  public String episodeTitle() {
    return super.getEpisodeTitle();
  }

  @Override
  public EpisodeItemView_ episodeDescription(String episodeDescription) {
    onMutation();
    super.setEpisodeDescription(episodeDescription);
    return this;
  }

  public String episodeDescription() {
    return super.getEpisodeDescription();
  }

  @Override
  public EpisodeItemView_ episodeDuration(int episodeDuration) {
    onMutation();
    super.setEpisodeDuration(episodeDuration);
    return this;
  }

  public int episodeDuration() {
    return super.getEpisodeDuration();
  }

  @Override
  public EpisodeItemView_ episodeIsComplete(boolean episodeIsComplete) {
    onMutation();
    super.setEpisodeIsComplete(episodeIsComplete);
    return this;
  }

  public boolean episodeIsComplete() {
    return super.getEpisodeIsComplete();
  }

  @Override
  public EpisodeItemView_ episodePercentComplete(int episodePercentComplete) {
    onMutation();
    super.setEpisodePercentComplete(episodePercentComplete);
    return this;
  }

  public int episodePercentComplete() {
    return super.getEpisodePercentComplete();
  }

  @Override
  public EpisodeItemView_ episodeIsInProgress(boolean episodeIsInProgress) {
    onMutation();
    super.setEpisodeIsInProgress(episodeIsInProgress);
    return this;
  }

  public boolean episodeIsInProgress() {
    return super.getEpisodeIsInProgress();
  }

  @Override
  public EpisodeItemView_ episodeBackgroundImage(String episodeBackgroundImage) {
    onMutation();
    super.setEpisodeBackgroundImage(episodeBackgroundImage);
    return this;
  }

  public String episodeBackgroundImage() {
    return super.getEpisodeBackgroundImage();
  }

  @Override
  public EpisodeItemView_ itemSelected(Boolean itemSelected) {
    onMutation();
    super.setItemSelected(itemSelected);
    return this;
  }

  /**
   * Nullable Boolean, so a model can hold true, false or unset (null). reset puts it back to null.
   */
  public Boolean itemSelected() {
    return super.getItemSelected();
  }

  @Override
  public EpisodeItemView_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public Function0<Unit> clickListener() {
    return super.getClickListener();
  }

  @Override
  public EpisodeItemView_ focusListener(Function1<? super Integer, Unit> focusListener) {
    onMutation();
    super.setFocusListener(focusListener);
    return this;
  }

  public Function1<? super Integer, Unit> focusListener() {
    return super.getFocusListener();
  }

  @Override
  public EpisodeItemView_ glideRequestManager(RequestManager glideRequestManager) {
    onMutation();
    super.setGlideRequestManager(glideRequestManager);
    return this;
  }

  public RequestManager glideRequestManager() {
    return super.getGlideRequestManager();
  }

  @Override
  public EpisodeItemView_ badgeViewVariantType(List<? extends BadgeViewVariantType> badgeViewVariantType) {
    onMutation();
    super.setBadgeViewVariantType(badgeViewVariantType);
    return this;
  }

  public List<? extends BadgeViewVariantType> badgeViewVariantType() {
    return super.getBadgeViewVariantType();
  }

  @Override
  public EpisodeItemView_ showPublishDate(Boolean showPublishDate) {
    onMutation();
    super.setShowPublishDate(showPublishDate);
    return this;
  }

  public Boolean showPublishDate() {
    return super.getShowPublishDate();
  }

  @Override
  public EpisodeItemView_ episodePublishDate(Date episodePublishDate) {
    onMutation();
    super.setEpisodePublishDate(episodePublishDate);
    return this;
  }

  public Date episodePublishDate() {
    return super.getEpisodePublishDate();
  }

  @Override
  public EpisodeItemView_ id(long id) {
    // The id and layout overloads only narrow the return type to this class so that chained calls
    // keep the episode setters in scope.
    super.id(id);
    return this;
  }

  @Override
  public EpisodeItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpisodeItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpisodeItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpisodeItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpisodeItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpisodeItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpisodeItemView_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback decides the span size of this model in a grid layout.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EpisodeItemView_ show() {
    // show and hide pass straight through. Visibility is part of the parent's state and so is
    // covered by super.equals.
    super.show();
    return this;
  }

  @Override
  public EpisodeItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpisodeItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpisodeItemView_ reset() {
    // Listeners are cleared first. Primitives then go back to 0 or false and reference properties
    // to null, so a reset model compares equal to a freshly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setEpisodeIndex(0);
    super.setEpisodeShortCode(null);
    super.setEpisodeNumber(0);
    super.setEpisodeTitle(null);
    super.setEpisodeDescription(null);
    super.setEpisodeDuration(0);
    super.setEpisodeIsComplete(false);
    super.setEpisodePercentComplete(0);
    super.setEpisodeIsInProgress(false);
    super.setEpisodeBackgroundImage(null);
    super.setItemSelected(null);
    super.setClickListener(null);
    super.setFocusListener(null);
    super.setGlideRequestManager(null);
    super.setBadgeViewVariantType(null);
    super.setShowPublishDate(null);
    super.setEpisodePublishDate(null);
    // The parent's reset runs last and clears the id, layout and visibility that the parent owns.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof also accepts subclasses. The parent's equals then compares its own state before
    // the fields of this class are checked.
    if (!(o instanceof EpisodeItemView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EpisodeItemView_ that = (EpisodeItemView_) o;
    // Listeners are compared only on whether they are set. Swapping one non-null listener for
    // another does not make the models unequal and so does not cause a rebind.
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
    if (getEpisodeIndex() != that.getEpisodeIndex()) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, and null against a value is unequal. The same
    // pattern repeats for every reference property below.
    if (getEpisodeShortCode() != null ? !getEpisodeShortCode().equals(that.getEpisodeShortCode()) : that.getEpisodeShortCode() != null) {
      return false;
    }
    if (getEpisodeNumber() != that.getEpisodeNumber()) {
      return false;
    }
    if (getEpisodeTitle() != null ? !getEpisodeTitle().equals(that.getEpisodeTitle()) : that.getEpisodeTitle() != null) {
      return false;
    }
    if (getEpisodeDescription() != null ? !getEpisodeDescription().equals(that.getEpisodeDescription()) : that.getEpisodeDescription() != null) {
      return false;
    }
    if (getEpisodeDuration() != that.getEpisodeDuration()) {
      return false;
    }
    if (getEpisodeIsComplete() != that.getEpisodeIsComplete()) {
      return false;
    }
    if (getEpisodePercentComplete() != that.getEpisodePercentComplete()) {
      return false;
    }
    if (getEpisodeIsInProgress() != that.getEpisodeIsInProgress()) {
      return false;
    }
    if (getEpisodeBackgroundImage() != null ? !getEpisodeBackgroundImage().equals(that.getEpisodeBackgroundImage()) : that.getEpisodeBackgroundImage() != null) {
      return false;
    }
    if (getItemSelected() != null ? !getItemSelected().equals(that.getItemSelected()) : that.getItemSelected() != null) {
      return false;
    }
    // The click and focus listeners are compared with their own equals, unlike the four Epoxy
    // callbacks above.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getFocusListener() != null ? !getFocusListener().equals(that.getFocusListener()) : that.getFocusListener() != null) {
      return false;
    }
    if (getGlideRequestManager() != null ? !getGlideRequestManager().equals(that.getGlideRequestManager()) : that.getGlideRequestManager() != null) {
      return false;
    }
    if (getBadgeViewVariantType() != null ? !getBadgeViewVariantType().equals(that.getBadgeViewVariantType()) : that.getBadgeViewVariantType() != null) {
      return false;
    }
    if (getShowPublishDate() != null ? !getShowPublishDate().equals(that.getShowPublishDate()) : that.getShowPublishDate() != null) {
      return false;
    }
    if (getEpisodePublishDate() != null ? !getEpisodePublishDate().equals(that.getEpisodePublishDate()) : that.getEpisodePublishDate() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the parent's hash and folds in each property with the usual multiply-by-31 step.
    // int overflow simply wraps.
    int _result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which keeps the hash consistent with the
    // nullness-only check in equals. For example, with one listener set and the other three null,
    // these lines give ((h*31+1)*31)*31*31 for a starting hash h.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Primitive ints are added as they are. Sixteen more multiply steps follow, so changing
    // episodeIndex from 3 to 4 shifts the result by 31^16, wrapped to 32 bits.
    _result = 31 * _result + getEpisodeIndex();
    _result = 31 * _result + (getEpisodeShortCode() != null ? getEpisodeShortCode().hashCode() : 0);
    _result = 31 * _result + getEpisodeNumber();
    _result = 31 * _result + (getEpisodeTitle() != null ? getEpisodeTitle().hashCode() : 0);
    _result = 31 * _result + (getEpisodeDescription() != null ? getEpisodeDescription().hashCode() : 0);
    _result = 31 * _result + getEpisodeDuration();
    // Booleans count as 1 or 0.
    _result = 31 * _result + (getEpisodeIsComplete() ? 1 : 0);
    _result = 31 * _result + getEpisodePercentComplete();
    _result = 31 * _result + (getEpisodeIsInProgress() ? 1 : 0);
    _result = 31 * _result + (getEpisodeBackgroundImage() != null ? getEpisodeBackgroundImage().hashCode() : 0);
    _result = 31 * _result + (getItemSelected() != null ? getItemSelected().hashCode() : 0);
    _result = 31 * _result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    _result = 31 * _result + (getFocusListener() != null ? getFocusListener().hashCode() : 0);
    _result = 31 * _result + (getGlideRequestManager() != null ? getGlideRequestManager().hashCode() : 0);
    _result = 31 * _result + (getBadgeViewVariantType() != null ? getBadgeViewVariantType().hashCode() : 0);
    _result = 31 * _result + (getShowPublishDate() != null ? getShowPublishDate().hashCode() : 0);
    _result = 31 * _result + (getEpisodePublishDate() != null ? getEpisodePublishDate().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The click and focus listeners are left out of the text. The parent's description is appended
    // after the closing brace.
    return "EpisodeItemView_{"
        + "episodeIndex=" + getEpisodeIndex()
        + ", episodeShortCode=" + getEpisodeShortCode()
        + ", episodeNumber=" + getEpisodeNumber()
        + ", episodeTitle=" + getEpisodeTitle()
        + ", episodeDescription=" + getEpisodeDescription()
        + ", episodeDuration=" + getEpisodeDuration()
        + ", episodeIsComplete=" + getEpisodeIsComplete()
        + ", episodePercentComplete=" + getEpisodePercentComplete()
        + ", episodeIsInProgress=" + getEpisodeIsInProgress()
        + ", episodeBackgroundImage=" + getEpisodeBackgroundImage()
        + ", itemSelected=" + getItemSelected()
        + ", glideRequestManager=" + getGlideRequestManager()
        + ", badgeViewVariantType=" + getBadgeViewVariantType()
        + ", showPublishDate=" + getShowPublishDate()
        + ", episodePublishDate=" + getEpisodePublishDate()
        + "}"
        + super.toString();
  }
}
