package com.selrano.descarga.ui.views;

import com.airbnb.epoxy.EpoxyModel;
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

/**
 * A Builder interface generated for {@link EpgChannelRowView}.
 *
 * <p>You can use this like a regular EpoxyModelBuilder, or it can be cast to an {@link
 * com.airbnb.epoxy.EpoxyModel} to bind it directly.
 *
 * <p>Not marked as an Epoxy build scope: the EPG controller reads its own fields inside an apply
 * block on the model, which a scope marker would forbid.
 */
public interface EpgChannelRowViewBuilder {
  /**
   * @param id A stable, unique ID for the model.
   */
  EpgChannelRowViewBuilder id(long id);

  /**
   * @param id A stable, unique ID for the model.
   */
  EpgChannelRowViewBuilder id(long id, long id2);

  /**
   * @param key A String key that will be used to generate a stable, unique id for the model.
   */
  EpgChannelRowViewBuilder id(CharSequence key);

  /**
   * @param key A String key that will be used to generate a stable, unique id for the model.
   */
  EpgChannelRowViewBuilder id(CharSequence key, long identifier);

  /**
   * @param key A String key that will be used to generate a stable, unique id for the model.
   */
  EpgChannelRowViewBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param ids An array of stable, unique IDs for the model. See {@link #id(long)} for details.
   */
  EpgChannelRowViewBuilder id(Number... ids);

  /**
   * Set a spanSizeOverride callback on the model to override how many spans this model takes up
   * in a grid layout.
   */
  EpgChannelRowViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Like every setter here, returns this builder so calls can be chained, and the value takes
   * effect only once the model is bound to a view.
   */
  EpgChannelRowViewBuilder showVixPlusLabel(Boolean showVixPlusLabel);

  EpgChannelRowViewBuilder showPremiumLabel(Boolean showPremiumLabel);

  EpgChannelRowViewBuilder platformIsTablet(Boolean platformIsTablet);

  EpgChannelRowViewBuilder platformIsTV(Boolean platformIsTV);

  /**
   * The channel whose schedule the row lays out; its entries are the ScheduleDto values handed
   * back to the click and focus listeners.
   */
  EpgChannelRowViewBuilder channel(EpgChannelDto channel);

  EpgChannelRowViewBuilder glideRequestManager(RequestManager glideRequestManager);

  /**
   * A shared mutable flow, so one scroll position can be kept across rows rather than each row
   * holding its own copy.
   */
  EpgChannelRowViewBuilder scrollState(
      MutableStateFlow<Integer> scrollState);

  /**
   * Which program column currently holds focus; the same type is passed back through the click and
   * focus listeners.
   */
  EpgChannelRowViewBuilder focusedColumnType(ChannelsViewModel.EpgProgramType focusedColumnType);

  EpgChannelRowViewBuilder dispatcher(CoroutineDispatcher dispatcher);

  EpgChannelRowViewBuilder rowFocused(boolean rowFocused);

  EpgChannelRowViewBuilder rowSelected(boolean rowSelected);

  /**
   * The row's position, reported as the Integer argument of the click and focus listeners.
   */
  EpgChannelRowViewBuilder rowIndex(int rowIndex);

  EpgChannelRowViewBuilder progressUpdateTimer(ProgressUpdateTimer progressUpdateTimer);

  /**
   * Called with the row index, the chosen schedule entry and its program type.
   */
  EpgChannelRowViewBuilder clickListener(
      Function3<? super Integer, ? super ScheduleDto, ? super ChannelsViewModel.EpgProgramType, Unit> clickListener);

  EpgChannelRowViewBuilder focusListener(
      Function3<? super Integer, ? super ScheduleDto, ? super ChannelsViewModel.EpgProgramType, Unit> focusListener);

  /**
   * Receives two Integer values for a scroll change; their meaning is set by the view, not by this
   * builder.
   */
  EpgChannelRowViewBuilder scrollListener(
      Function2<? super Integer, ? super Integer, Unit> scrollListener);

  EpgChannelRowViewBuilder onProgramEndedListener(Function1<? super String, Unit> onProgramEndedListener);

  /**
   * Receives a Boolean flag and a String when the channel row has no programs to show.
   */
  EpgChannelRowViewBuilder onEmptyChannelListener(Function2<? super Boolean, ? super String, Unit> onEmptyChannelListener);

  /**
   * Overrides the layout resource the model inflates, so the row can be drawn with a different
   * layout.
   */
  EpgChannelRowViewBuilder layout(int layoutRes);

  EpgChannelRowViewBuilder onBind(
      OnModelBoundListener<EpgChannelRowView_, ViewBindingHolder> onModelBoundListener);

  EpgChannelRowViewBuilder onUnbind(
      OnModelUnboundListener<EpgChannelRowView_, ViewBindingHolder> onModelUnboundListener);

  EpgChannelRowViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpgChannelRowView_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  EpgChannelRowViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpgChannelRowView_, ViewBindingHolder> onModelVisibilityChangedListener);
}
