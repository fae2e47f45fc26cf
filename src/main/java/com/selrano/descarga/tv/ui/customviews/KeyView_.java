package com.selrano.descarga.tv.ui.customviews;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for one key of the on-screen keyboard, as Epoxy's processor generates it for
 * {@link KeyView}. Every setter calls onMutation first, so changing a property after the model is
 * added to a controller fails validation instead of silently diverging from what was diffed.
 */
public class KeyView_ extends KeyView implements GeneratedModel<ViewBindingHolder>, KeyViewBuilder {
  /**
   * For these four listeners, only whether each is null enters equals and hashCode. The callback
   * itself is never compared.
   */
  private OnModelBoundListener<KeyView_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<KeyView_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<KeyView_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<KeyView_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public KeyView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Epoxy records the model's state as it is added. The checks in handlePreBind and
    // handlePostBind compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    // This runs before binding, so a change made between addTo and bind fails here with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check comes after the bound listener, so a listener that changes the model during bind
    // is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public KeyView_ onBind(OnModelBoundListener<KeyView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The base unbind runs first. The listener then sees the view already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public KeyView_ onUnbind(OnModelUnboundListener<KeyView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The listener runs before the base handling. The order is reversed from unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public KeyView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KeyView_, ViewBindingHolder> listener) {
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
  public KeyView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<KeyView_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public KeyView_ context(Context context) {
    onMutation();
    super.setContext(context);
    return this;
  }

  public Context context() {
    return super.getContext();
  }

  @Override
  public KeyView_ key(Key key) {
    onMutation();
    super.setKey(key);
    return this;
  }

  public Key key() {
    return super.getKey();
  }

  @Override
  public KeyView_ onClickListener(Function0<Unit> onClickListener) {
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  public Function0<Unit> onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public KeyView_ onFocusListener(Function1<? super Boolean, Unit> onFocusListener) {
    onMutation();
    super.setOnFocusListener(onFocusListener);
    return this;
  }

  public Function1<Boolean, Unit> onFocusListener() {
    return super.getOnFocusListener();
  }

  @Override
  public KeyView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KeyView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public KeyView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public KeyView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KeyView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public KeyView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public KeyView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public KeyView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public KeyView_ show() {
    super.show();
    return this;
  }

  @Override
  public KeyView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public KeyView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public KeyView_ reset() {
    // Every property is cleared through super's setters. This model's own setters would call
    // onMutation first.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setContext(null);
    super.setKey(null);
    super.setOnClickListener(null);
    super.setOnFocusListener(null);
    // The base reset runs last, after this model's own properties are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // This is an instanceof test, not a class test, so a subclass instance can compare equal to
    // this model.
    if (!(o instanceof KeyView_)) return false;
    // super.equals compares the base model's fields. The rest only adds this model's properties.
    if (!super.equals(o)) return false;
    KeyView_ that = (KeyView_) o;
    // Only null against non-null counts. Two different bound listeners still compare equal.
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
    if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) {
      return false;
    }
    if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
      return false;
    }
    // The click and focus callbacks are compared by their own equals.
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (getOnFocusListener() != null ? !getOnFocusListener().equals(that.getOnFocusListener()) : that.getOnFocusListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // This mirrors equals: each listener adds 1 or 0, so models that are equal always hash the
    // same.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getContext() != null ? getContext().hashCode() : 0);
    _result = 31 * _result + (getKey() != null ? getKey().hashCode() : 0);
    _result = 31 * _result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    _result = 31 * _result + (getOnFocusListener() != null ? getOnFocusListener().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text. Only context and key are printed, plus the base
    // model's text.
    return "KeyView_{"
        + "context=" + getContext()
        + ", key=" + getKey()
        + "}"
        + super.toString();
  }
}
