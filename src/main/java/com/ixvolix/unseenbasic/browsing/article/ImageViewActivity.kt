package com.ixvolix.unseenbasic.browsing.article

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.chrisbanes.photoview.PhotoView
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.util.glide.GlideApp

class ImageViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_view)

        // The image address is the intent's data URI, null if none was given.
        val imageUrl = intent.dataString
        // Glide ties this load to this activity's lifecycle, so closing the screen cancels it.
        GlideApp.with(this)
                .load(imageUrl)
                .into(findViewById<PhotoView>(R.id.imageView)!!)
    }
}
