/*
 * Binds the fragment_details_related layout: a NestedScrollView root holding an EpoxyRecyclerView
 * and a header TextView. The inflate overloads create the view tree and hand it to bind. bind
 * checks both children in order and either builds the binding or throws, naming the absent ID.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selrano.descarga.tv.R;

public final class FragmentDetailsRelatedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EpoxyRecyclerView relatedCollectionRv;

  @NonNull
  public final TextView relatedHeader;

  private FragmentDetailsRelatedBinding(@NonNull NestedScrollView rootView,
      @NonNull EpoxyRecyclerView relatedCollectionRv, @NonNull TextView relatedHeader) {
    this.rootView = rootView;
    this.relatedCollectionRv = relatedCollectionRv;
    this.relatedHeader = relatedHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below, not by the inflater, so a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_details_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsRelatedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for nested ifs. Any break skips the constructor and falls
    // through to the throw, with id still set to the lookup that returned null.
    missingId: {
      id = R.id.related_collection_rv;
      EpoxyRecyclerView relatedCollectionRv = ViewBindings.findChildViewById(rootView, id);
      if (relatedCollectionRv == null) {
        break missingId;
      }

      id = R.id.related_header;
      TextView relatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (relatedHeader == null) {
        break missingId;
      }

      // Casting to NestedScrollView means bind accepts only a root of that type.
      return new FragmentDetailsRelatedBinding((NestedScrollView) rootView, relatedCollectionRv,
          relatedHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
