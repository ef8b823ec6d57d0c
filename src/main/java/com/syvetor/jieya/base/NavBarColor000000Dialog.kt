/*
 * Gives dialogs a black navigation bar by setting the window's bar colour to color_000000 through
 * BarUtils in init. The class is abstract, so only subclasses are created.
 */
package com.syvetor.jieya.base

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.jieya.R

abstract class NavBarColor000000Dialog(context: Context, theme: Int) :
    AnimationDialog(context, theme) {

    override fun init() {
        // Nothing is set when the dialog has no window.
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it.context, R.color.color_000000)
            )
        }
    }

}
