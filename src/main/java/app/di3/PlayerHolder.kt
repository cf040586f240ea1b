package app.di3

import androidx.media3.exoplayer.source.MediaSource

/** The user's video players' shared media source factory, made on first use (app/player2 builds its sources with it). */
class PlayerHolder(val mediaSourceFactory: Lazy<MediaSource.Factory>)
