/*
 * Holds the attributes of one EPG channel row as an Epoxy model, with chainable setters and
 * getters for the controller and Kotlin DSL, plus optional bound, unbound and visibility hooks.
 * Each attribute setter calls onMutation before writing through the superclass setter, so an
 * attempted change to a model already added to a controller is caught. addTo records the model for
 * debug validation, and handlePreBind and handlePostBind then check that the model has not changed
 * since it was added. equals and hashCode cover every attribute so that diffing can tell whether a
 * row must be rebound, and reset returns every attribute to its default.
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
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto;
import com.selrano.descarga.domain.dtos.channels.ScheduleDto;
import com.selrano.descarga.helpers.ProgressUpdateTimer;
import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;

public class EpgChannelRowView_ extends EpgChannelRowView implements GeneratedModel<ViewBindingHolder>, EpgChannelRowViewBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; null means none. equals and
   * hashCode look only at whether it is set, not at which listener it is, so replacing one
   * listener with another does not by itself make two models unequal.
   */
  private OnModelBoundListener<EpgChannelRowView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run from unbind after the superclass teardown; as with the other hooks, only
   * its presence counts toward equality.
   */
  private OnModelUnboundListener<EpgChannelRowView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback told of visibility state changes before the superclass handles them.
   */
  private OnModelVisibilityStateChangedListener<EpgChannelRowView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback told of visible-area changes (percentages and pixel sizes) before the
   * superclass handles them.
   */
  private OnModelVisibilityChangedListener<EpgChannelRowView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EpgChannelRowView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adding through the superclass first and then calling addWithDebugValidation records the
    // model's state at add time; the pre-bind and post-bind checks compare against that record,
    // which is built from hashCode below.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    // Throws before the view is bound if any attribute changed after addTo, so the view never
    // binds to state that the diff did not see.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model during bind
    // fails with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpgChannelRowView_ onBind(
      OnModelBoundListener<EpgChannelRowView_, ViewBindingHolder> listener) {
    // onMutation runs before the field is written, so a model that may no longer be changed is
    // rejected before its state is altered; every attribute setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass teardown runs first, and the unbound listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EpgChannelRowView_ onUnbind(
      OnModelUnboundListener<EpgChannelRowView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The listener is notified before the superclass handler, the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpgChannelRowView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpgChannelRowView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // Listener first, then the superclass, matching onVisibilityStateChanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpgChannelRowView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpgChannelRowView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpgChannelRowView_ glideRequestManager(RequestManager glideRequestManager) {
    // Each attribute from here down has a setter and a no-argument getter: the setter marks the
    // mutation, writes through the superclass setter and returns this for chaining, and the getter
    // reads the same superclass field.
    onMutation();
    super.setGlideRequestManager(glideRequestManager);
    return this;
  }

  public RequestManager glideRequestManager() {
    return super.getGlideRequestManager();
  }

  @Override
  public EpgChannelRowView_ rowIndex(int rowIndex) {
    onMutation();
    super.setRowIndex(rowIndex);
    return this;
  }

  public int rowIndex() {
    return super.getRowIndex();
  }

  @Override
  public EpgChannelRowView_ channel(EpgChannelDto channel) {
    onMutation();
    super.setChannel(channel);
    return this;
  }

  public EpgChannelDto channel() {
    return super.getChannel();
  }

  @Override
  public EpgChannelRowView_ rowSelected(boolean rowSelected) {
    onMutation();
    super.setRowSelected(rowSelected);
    return this;
  }

  public boolean rowSelected() {
    return super.getRowSelected();
  }

  @Override
  public EpgChannelRowView_ focusedColumnType(ChannelsViewModel.EpgProgramType focusedColumnType) {
    onMutation();
    super.setFocusedColumnType(focusedColumnType);
    return this;
  }

  public ChannelsViewModel.EpgProgramType focusedColumnType() {
    return super.getFocusedColumnType();
  }

  @Override
  public EpgChannelRowView_ rowFocused(boolean rowFocused) {
    onMutation();
    super.setRowFocused(rowFocused);
    return this;
  }

  public boolean rowFocused() {
    return super.getRowFocused();
  }

  @Override
  public EpgChannelRowView_ clickListener(
      Function3<? super Integer, ? super ScheduleDto, ? super ChannelsViewModel.EpgProgramType, Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public Function3<? super Integer, ? super ScheduleDto, ? super ChannelsViewModel.EpgProgramType, Unit> clickListener(
      ) {
    return super.getClickListener();
  }

  @Override
  public EpgChannelRowView_ focusListener(
      Function3<? super Integer, ? super ScheduleDto, ? super ChannelsViewModel.EpgProgramType, Unit> focusListener) {
    onMutation();
    super.setFocusListener(focusListener);
    return this;
  }

  public Function3<? super Integer, ? super ScheduleDto, ? super ChannelsViewModel.EpgProgramType, Unit> focusListener(
      ) {
    return super.getFocusListener();
  }

  @Override
  public EpgChannelRowView_ scrollListener(
      Function2<? super Integer, ? super Integer, Unit> scrollListener) {
    onMutation();
    super.setScrollListener(scrollListener);
    return this;
  }

  public Function2<? super Integer, ? super Integer, Unit> scrollListener() {
    return super.getScrollListener();
  }

  @Override
  public EpgChannelRowView_ scrollState(
      MutableStateFlow<Integer> scrollState) {
    onMutation();
    super.setScrollState(scrollState);
    return this;
  }

  public MutableStateFlow<Integer> scrollState() {
    return super.getScrollState();
  }

  @Override
  public EpgChannelRowView_ platformIsTV(Boolean platformIsTV) {
    onMutation();
    super.setPlatformIsTV(platformIsTV);
    return this;
  }

  public Boolean platformIsTV() {
    return super.getPlatformIsTV();
  }

  @Override
  public EpgChannelRowView_ platformIsTablet(Boolean platformIsTablet) {
    onMutation();
    super.setPlatformIsTablet(platformIsTablet);
    return this;
  }

  public Boolean platformIsTablet() {
    return super.getPlatformIsTablet();
  }

  @Override
  public EpgChannelRowView_ progressUpdateTimer(ProgressUpdateTimer progressUpdateTimer) {
    onMutation();
    super.setProgressUpdateTimer(progressUpdateTimer);
    return this;
  }

  public ProgressUpdateTimer progressUpdateTimer() {
    return super.getProgressUpdateTimer();
  }

  @Override
  public EpgChannelRowView_ onProgramEndedListener(
      Function1<? super String, Unit> onProgramEndedListener) {
    onMutation();
    super.setOnProgramEndedListener(onProgramEndedListener);
    return this;
  }

  public Function1<? super String, Unit> onProgramEndedListener() {
    return super.getOnProgramEndedListener();
  }

  @Override
  public EpgChannelRowView_ onEmptyChannelListener(
      Function2<? super Boolean, ? super String, Unit> onEmptyChannelListener) {
    onMutation();
    super.setOnEmptyChannelListener(onEmptyChannelListener);
    return this;
  }

  public Function2<? super Boolean, ? super String, Unit> onEmptyChannelListener() {
    return super.getOnEmptyChannelListener();
  }

  @Override
  public EpgChannelRowView_ dispatcher(CoroutineDispatcher dispatcher) {
    onMutation();
    super.setDispatcher(dispatcher);
    return this;
  }

  public CoroutineDispatcher dispatcher() {
    return super.getDispatcher();
  }

  @Override
  public EpgChannelRowView_ showVixPlusLabel(Boolean showVixPlusLabel) {
    onMutation();
    super.setShowVixPlusLabel(showVixPlusLabel);
    return this;
  }

  public Boolean showVixPlusLabel() {
    return super.getShowVixPlusLabel();
  }

  @Override
  public EpgChannelRowView_ showPremiumLabel(Boolean showPremiumLabel) {
    onMutation();
    super.setShowPremiumLabel(showPremiumLabel);
    return this;
  }

  public Boolean showPremiumLabel() {
    return super.getShowPremiumLabel();
  }

  @Override
  public EpgChannelRowView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpgChannelRowView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpgChannelRowView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpgChannelRowView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpgChannelRowView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpgChannelRowView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpgChannelRowView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpgChannelRowView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EpgChannelRowView_ show() {
    super.show();
    return this;
  }

  @Override
  public EpgChannelRowView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpgChannelRowView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpgChannelRowView_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setGlideRequestManager(null);
    super.setRowIndex(0);
    super.setChannel(null);
    super.setRowSelected(false);
    super.setFocusedColumnType(null);
    super.setRowFocused(false);
    super.setClickListener(null);
    super.setFocusListener(null);
    super.setScrollListener(null);
    super.setScrollState(null);
    super.setPlatformIsTV(null);
    super.setPlatformIsTablet(null);
    super.setProgressUpdateTimer(null);
    super.setOnProgramEndedListener(null);
    super.setOnEmptyChannelListener(null);
    super.setDispatcher(null);
    super.setShowVixPlusLabel(null);
    super.setShowPremiumLabel(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EpgChannelRowView_)) return false;
    if (!super.equals(o)) return false;
    EpgChannelRowView_ that = (EpgChannelRowView_) o;
    // For the four hooks only null versus non-null is compared, in line with hashCode, which adds
    // 1 or 0 for each.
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
    // The ternary treats two nulls as equal, and treats null versus non-null as different, without
    // calling equals on null.
    if (getGlideRequestManager() != null ? !getGlideRequestManager().equals(that.getGlideRequestManager()) : that.getGlideRequestManager() != null) {
      return false;
    }
    if (getRowIndex() != that.getRowIndex()) {
      return false;
    }
    if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
      return false;
    }
    if (getRowSelected() != that.getRowSelected()) {
      return false;
    }
    if (getFocusedColumnType() != null ? !getFocusedColumnType().equals(that.getFocusedColumnType()) : that.getFocusedColumnType() != null) {
      return false;
    }
    if (getRowFocused() != that.getRowFocused()) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getFocusListener() != null ? !getFocusListener().equals(that.getFocusListener()) : that.getFocusListener() != null) {
      return false;
    }
    if (getScrollListener() != null ? !getScrollListener().equals(that.getScrollListener()) : that.getScrollListener() != null) {
      return false;
    }
    if (getScrollState() != null ? !getScrollState().equals(that.getScrollState()) : that.getScrollState() != null) {
      return false;
    }
    if (getPlatformIsTV() != null ? !getPlatformIsTV().equals(that.getPlatformIsTV()) : that.getPlatformIsTV() != null) {
      return false;
    }
    if (getPlatformIsTablet() != null ? !getPlatformIsTablet().equals(that.getPlatformIsTablet()) : that.getPlatformIsTablet() != null) {
      return false;
    }
    if (getProgressUpdateTimer() != null ? !getProgressUpdateTimer().equals(that.getProgressUpdateTimer()) : that.getProgressUpdateTimer() != null) {
      return false;
    }
    if (getOnProgramEndedListener() != null ? !getOnProgramEndedListener().equals(that.getOnProgramEndedListener()) : that.getOnProgramEndedListener() != null) {
      return false;
    }
    if (getOnEmptyChannelListener() != null ? !getOnEmptyChannelListener().equals(that.getOnEmptyChannelListener()) : that.getOnEmptyChannelListener() != null) {
      return false;
    }
    if (getDispatcher() != null ? !getDispatcher().equals(that.getDispatcher()) : that.getDispatcher() != null) {
      return false;
    }
    if (getShowVixPlusLabel() != null ? !getShowVixPlusLabel().equals(that.getShowVixPlusLabel()) : that.getShowVixPlusLabel() != null) {
      return false;
    }
    if (getShowPremiumLabel() != null ? !getShowPremiumLabel().equals(that.getShowPremiumLabel()) : that.getShowPremiumLabel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals, each step multiplying by 31, with int overflow
    // wrapping silently. Debug validation compares this value, so any setter call that changes a
    // field is seen there. For example, changing only showPremiumLabel, the last field, from null
    // to TRUE raises the result by Boolean.TRUE.hashCode(), 1231.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getGlideRequestManager() != null ? getGlideRequestManager().hashCode() : 0);
    // rowIndex is added as is, so rows 0 and 1 that are otherwise identical hash exactly 1 apart.
    _result = 31 * _result + getRowIndex();
    _result = 31 * _result + (getChannel() != null ? getChannel().hashCode() : 0);
    _result = 31 * _result + (getRowSelected() ? 1 : 0);
    _result = 31 * _result + (getFocusedColumnType() != null ? getFocusedColumnType().hashCode() : 0);
    _result = 31 * _result + (getRowFocused() ? 1 : 0);
    _result = 31 * _result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    _result = 31 * _result + (getFocusListener() != null ? getFocusListener().hashCode() : 0);
    _result = 31 * _result + (getScrollListener() != null ? getScrollListener().hashCode() : 0);
    _result = 31 * _result + (getScrollState() != null ? getScrollState().hashCode() : 0);
    _result = 31 * _result + (getPlatformIsTV() != null ? getPlatformIsTV().hashCode() : 0);
    _result = 31 * _result + (getPlatformIsTablet() != null ? getPlatformIsTablet().hashCode() : 0);
    _result = 31 * _result + (getProgressUpdateTimer() != null ? getProgressUpdateTimer().hashCode() : 0);
    _result = 31 * _result + (getOnProgramEndedListener() != null ? getOnProgramEndedListener().hashCode() : 0);
    _result = 31 * _result + (getOnEmptyChannelListener() != null ? getOnEmptyChannelListener().hashCode() : 0);
    _result = 31 * _result + (getDispatcher() != null ? getDispatcher().hashCode() : 0);
    _result = 31 * _result + (getShowVixPlusLabel() != null ? getShowVixPlusLabel().hashCode() : 0);
    _result = 31 * _result + (getShowPremiumLabel() != null ? getShowPremiumLabel().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists thirteen attributes followed by the superclass string. It leaves out the five
    // function-typed attributes and the four hooks.
    return "EpgChannelRowView_{"
        + "glideRequestManager=" + getGlideRequestManager()
        + ", rowIndex=" + getRowIndex()
        + ", channel=" + getChannel()
        + ", rowSelected=" + getRowSelected()
        + ", focusedColumnType=" + getFocusedColumnType()
        + ", rowFocused=" + getRowFocused()
        + ", scrollState=" + getScrollState()
        + ", platformIsTV=" + getPlatformIsTV()
        + ", platformIsTablet=" + getPlatformIsTablet()
        + ", progressUpdateTimer=" + getProgressUpdateTimer()
        + ", dispatcher=" + getDispatcher()
        + ", showVixPlusLabel=" + getShowVixPlusLabel()
        + ", showPremiumLabel=" + getShowPremiumLabel()
        + "}"
        + super.toString();
  }
}
