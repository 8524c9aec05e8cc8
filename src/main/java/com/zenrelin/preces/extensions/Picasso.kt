/*
 * ImageView extensions that load images through Picasso's shared instance. URLs are fitted to the
 * view's bounds, while the drawable-id and string loaders resize to the icon dimensions from
 * ConstantesUtil.
 */
package com.zenrelin.preces.extensions

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.zenrelin.preces.utils.ConstantesUtil
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

inline fun ImageView.loadUrl(url: String?, progress: ProgressBar? = null) {
    // A null or blank URL clears the image instead of loading it, so "  " trims to empty and shows
    // nothing.
    if (url != null && url.trim().isNotEmpty()) {
        if(progress == null){
            Picasso.get().load(url).fit().into(this)
        }else{
            // The progress bar stays visible until Picasso reports either success or failure.
            progress.visibility = View.VISIBLE
            Picasso.get().load(url).fit().into(this, object : Callback {
                override fun onSuccess() {
                    progress.visibility = View.GONE
                }

                override fun onError(e: Exception?) {
                    progress.visibility = View.GONE
                }
            })
        }
    } else {
        setImageBitmap(null)
    }
}

inline fun ImageView.loadDrawable(drawableId: Int?) {
    if (drawableId != null) {
        Picasso.get().load(drawableId).resize(ConstantesUtil.LARGURA_ICONE_PICASSO, ConstantesUtil.ALTURA_ICONE_PICASSO).into(this)
    } else {
        setImageBitmap(null)
    }
}

inline fun ImageView.loadDrawable(url: String) {
    Picasso.get().load(url).resize(ConstantesUtil.LARGURA_ICONE_PICASSO, ConstantesUtil.ALTURA_ICONE_PICASSO).into(this)
}
