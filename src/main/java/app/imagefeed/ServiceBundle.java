/*
 * Groups a coroutine scope with the video generation and like repositories. AttachmentMapper
 * receives a ServiceBundle as its owner and passes it to each instance it creates.
 */
package app.imagefeed;

import kotlinx.coroutines.CoroutineScope;

import app.caldaza.VideoGenerationRepository;

import app.like.GrokMediaLikeRepository;

public final class ServiceBundle {
    public final CoroutineScope scope;
    public final VideoGenerationRepository store;
    public final GrokMediaLikeRepository resolver;

    public ServiceBundle(CoroutineScope scope, VideoGenerationRepository videoGenerationRepository, GrokMediaLikeRepository grokMediaLikeRepository) {
        this.scope = scope;
        this.store = videoGenerationRepository;
        this.resolver = grokMediaLikeRepository;
    }
}
