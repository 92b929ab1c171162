/*
 * Keeps a MaterialSearchView clear of a BottomNavigation bar and any Snackbar in the same
 * CoordinatorLayout. layoutDependsOn registers those two view types as dependencies.
 * CoordinatorLayout then calls onDependentViewChanged whenever one of them moves, and that method
 * recomputes the search view's offset from all current dependencies, not only from the one that
 * changed.
 */
package com.ixvolix.unseenbasic.search.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar
import com.ixvolix.unseenbasic.search.view.MaterialSearchView

import it.sephiroth.android.library.bottomnavigation.BottomNavigation

class MaterialSearchViewBehavior : CoordinatorLayout.Behavior<MaterialSearchView> {

    constructor() : super()

    /**
     * This constructor is needed so the behavior can be declared in XML, because CoordinatorLayout
     * instantiates it reflectively with this signature.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onAttachedToLayoutParams(lp: CoordinatorLayout.LayoutParams) {
        // Nothing to set up on the layout params
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: MaterialSearchView, dependency: View): Boolean {
        return if (dependency is BottomNavigation || dependency is Snackbar.SnackbarLayout) {
            true
        } else super.layoutDependsOn(parent, child, dependency)

    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: MaterialSearchView, dependency: View): Boolean {
        val dependencies = parent.getDependencies(child)
        var totalTranslationY = 0f
        var hasOne = false

        val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
        val margin = layoutParams.bottomMargin

        // Each dependency moves the view up by its height, adjusted by its own translationY. For
        // example, a 48px Snackbar at rest gives -48, and a 56px bar with a 16px bottom margin
        // gives -56+16, so the total is -88.
        for (view in dependencies) {

            if (view is Snackbar.SnackbarLayout) {
                hasOne = true
                totalTranslationY = view.translationY - view.height + totalTranslationY
            }

            if (view is BottomNavigation) {
                hasOne = true
                totalTranslationY = view.translationY - view.height + margin + totalTranslationY
            }
        }

        child.translationY = totalTranslationY
        return hasOne
    }
}
