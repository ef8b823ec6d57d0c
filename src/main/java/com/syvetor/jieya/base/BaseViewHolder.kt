/*
 * Gives RecyclerView item holders a module-show hook and checks for whether the item is on screen.
 * onBind, onScrollStop and onResume each call trackModuleShow, which queues its work on itemView
 * with post. checkViewFullVisible first requires checkViewInListVisible, which needs the
 * recyclerView field set by the caller and a LinearLayoutManager. It then compares the item's
 * local visible rectangle with its measured height. moduleOrder and moduleName are public fields
 * for callers to fill.
 */
package com.syvetor.jieya.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.StringDecoder

/**
 * RecyclerView.ViewHolder的基类封装
 *
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var callOnBindTrackModuleShow = true
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var moduleOrder: Int = 0
    var moduleName: String? = null
    /**
     * Must be assigned before the visibility checks run; while it is null, checkViewInListVisible
     * returns false, and so does checkViewFullVisible.
     */
    var recyclerView: RecyclerView? = null

    open fun onBind(position: Int) {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        itemView.post {
            // Only reads the flag; no exposure report is made here
            val shouldTrack = callOnBindTrackModuleShow
        }
    }

    /**
     * Returns true only when the item lies in the list's visible position range and its visible
     * rectangle reaches its full measured height. For example, with measuredHeight 300, a
     * rect.bottom of 300 passes, while a rect.bottom of 200 (clipped at the bottom) fails.
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) return false
        val rect = Rect()
        val localVisibleRect = itemView.getLocalVisibleRect(rect)
        val visibleRectMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVisibleRect
        if (localVisibleRect) {
            rect.height()
            val bottomMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight = itemView.measuredHeight
            val heightMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // The measuredHeight > 0 test stops an unmeasured view, with height 0, from passing
            // the bottom comparison.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are handled; any
     * other layout manager gives false.
     */
    fun checkViewInListVisible(): Boolean {
        if (recyclerView == null) return false
        val layoutManager: RecyclerView.LayoutManager? = this.recyclerView?.layoutManager

        if (layoutManager is LinearLayoutManager) {
            val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val layoutPosition = layoutPosition
            val firstMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findFirstVisibleItemPosition
            val lastMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findLastVisibleItemPosition
            val positionMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPosition
            // For example, with first visible 3 and last visible 7, position 5 returns true and
            // position 8 returns false.
            if (layoutPosition == RecyclerView.NO_POSITION) {
                return false
            }
            if (layoutPosition < findFirstVisibleItemPosition) {
                return false
            }
            if (layoutPosition > findLastVisibleItemPosition) {
                return false
            }
            return true
        }

        return false
    }


}
