/*
 * Turns a click on a gallery row into a call to the owning GalleryAdapter's onItemClick, passing
 * the GalleryFile that was bound when this handler was built.
 */
package com.bravovan.smartswitch.second_uis;

import android.view.View;

import app.gallery.GalleryLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryItemClickHandler extends Lambda implements Function1 {
    public final AppGalleryActivity.GalleryAdapter owner;

     public final GalleryLoader.GalleryFile item;

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only checked for null. The item passed on is the one fixed at
        // construction, not anything read from the view.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        owner.onItemClick.invoke(item);
        return Unit.INSTANCE;
    }

    public GalleryItemClickHandler(AppGalleryActivity.GalleryAdapter galleryAdapter, GalleryLoader.GalleryFile item) {
        super(1);
        this.owner = galleryAdapter;
        this.item = item;
    }
}
