/*
 * Binds a details layout whose root is a ScrollView, exposing nine labelled text views and the
 * root as final typed fields. inflate inflates the layout resource and passes the root to bind;
 * bind also works on a view already inflated from it. bind finds each text view by id in a fixed
 * order. It takes fragmentDetailsContentLayout from the root itself, and throws with the name of
 * the first id it cannot find. Instances are only built once every lookup succeeds.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class FragmentDetailsContentBinding implements ViewBinding {
  /**
   * The root passed to bind; fragmentDetailsContentLayout refers to the same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cast;

  @NonNull
  public final TextView castLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView directionLabel;

  /**
   * Not looked up; bind fills it by casting rootView.
   */
  @NonNull
  public final ScrollView fragmentDetailsContentLayout;

  @NonNull
  public final TextView production;

  @NonNull
  public final TextView productionLabel;

  @NonNull
  public final TextView releaseDate;

  @NonNull
  public final TextView releaseDateLabel;

  /**
   * Private; only bind constructs, after every lookup is non-null.
   */
  private FragmentDetailsContentBinding(@NonNull ScrollView rootView, @NonNull TextView cast,
      @NonNull TextView castLabel, @NonNull TextView description, @NonNull TextView direction,
      @NonNull TextView directionLabel, @NonNull ScrollView fragmentDetailsContentLayout,
      @NonNull TextView production, @NonNull TextView productionLabel,
      @NonNull TextView releaseDate, @NonNull TextView releaseDateLabel) {
    this.rootView = rootView;
    this.cast = cast;
    this.castLabel = castLabel;
    this.description = description;
    this.direction = direction;
    this.directionLabel = directionLabel;
    this.fragmentDetailsContentLayout = fragmentDetailsContentLayout;
    this.production = production;
    this.productionLabel = productionLabel;
    this.releaseDate = releaseDate;
    this.releaseDateLabel = releaseDateLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_details_content, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup, so a break leaves it on the missing view. Example:
    // cast through directionLabel are found but production is not; id stays R.id.production and
    // the message names that view.
    missingId: {
      id = R.id.cast;
      // Searches descendants of rootView and casts to TextView; a match of another class throws
      // ClassCastException instead of breaking.
      TextView cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.castLabel;
      TextView castLabel = ViewBindings.findChildViewById(rootView, id);
      if (castLabel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.directionLabel;
      TextView directionLabel = ViewBindings.findChildViewById(rootView, id);
      if (directionLabel == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ScrollView throws
      // ClassCastException before production is looked up.
      ScrollView fragmentDetailsContentLayout = (ScrollView) rootView;

      id = R.id.production;
      TextView production = ViewBindings.findChildViewById(rootView, id);
      if (production == null) {
        break missingId;
      }

      id = R.id.productionLabel;
      TextView productionLabel = ViewBindings.findChildViewById(rootView, id);
      if (productionLabel == null) {
        break missingId;
      }

      id = R.id.releaseDate;
      TextView releaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseDate == null) {
        break missingId;
      }

      id = R.id.releaseDateLabel;
      TextView releaseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateLabel == null) {
        break missingId;
      }

      // rootView is cast once more for the root field, so the root field and
      // fragmentDetailsContentLayout are the same object.
      return new FragmentDetailsContentBinding((ScrollView) rootView, cast, castLabel, description,
          direction, directionLabel, fragmentDetailsContentLayout, production, productionLabel,
          releaseDate, releaseDateLabel);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
