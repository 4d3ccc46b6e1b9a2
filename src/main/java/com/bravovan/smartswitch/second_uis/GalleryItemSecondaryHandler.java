/*
 * Turns a view click into a call to the owning GalleryAdapter's onOptionClick, passing the
 * GalleryFile captured at construction.
 */
package com.bravovan.smartswitch.second_uis;

import android.view.View;

import app.gallery.GalleryLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryItemSecondaryHandler extends Lambda implements Function1 {
  public final AppGalleryActivity.GalleryAdapter owner;

  public final GalleryLoader.GalleryFile item;

  @Override
  public final Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((View) obj, "it");
    // This differs from GalleryItemClickHandler only in calling onOptionClick; the View argument
    // is checked for null and otherwise ignored.
    owner.onOptionClick.invoke(item);
    return Unit.INSTANCE;
  }

  public GalleryItemSecondaryHandler(AppGalleryActivity.GalleryAdapter galleryAdapter, GalleryLoader.GalleryFile item) {
    super(1);
    this.owner = galleryAdapter;
    this.item = item;
  }
}
