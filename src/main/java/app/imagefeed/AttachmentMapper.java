/*
 * Enriches feed groups with per-image video generations and resolved like state, as a suspend
 * function of three inputs. invoke copies the block list, the generations map keyed by image URL
 * and the like resolver into a fresh instance, then runs invokeSuspend directly. That run never
 * suspends. It returns a new list of groups in the same order, each group rebuilt with a mapped
 * item list.
 */
package app.imagefeed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import core.Unit;

import coroutines.Continuation;

import internal.SuspendLambda;

import functions.Function4;

import app.grok.ui2.ComposeHelpers;

import like.LikeResolver;
import app.like.ResolvedLike;

import collections.CollectionUtilsKt;

import image.api.model.FeedGroup;
import model.FeedItem;
import model.VideoGenerations;

import grok.model.GrokMedia;

import intrinsics.CoroutineSingletons;

public final class AttachmentMapper extends SuspendLambda implements Function4 {
    public List blocks;
    public LikeResolver resolver;
    public Map styles;
    public final ServiceBundle owner;

    public AttachmentMapper(ServiceBundle serviceBundle, Continuation continuation) {
        super(4, continuation);
        this.owner = serviceBundle;
    }

    @Override
    public final Object invoke(Object blockList, Object styleMap, Object likeResolver, Object continuation) {
        // A fresh instance per call keeps concurrent invocations from sharing the captured inputs.
        AttachmentMapper attachmentMapper = new AttachmentMapper(this.owner, (Continuation) continuation);
        attachmentMapper.blocks = (List) blockList;
        attachmentMapper.styles = (Map) styleMap;
        attachmentMapper.resolver = (LikeResolver) likeResolver;
        return attachmentMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ComposeHelpers.throwIfFailed(result);
        Iterable blocks = this.blocks;
        Map map = this.styles;
        LikeResolver resolver = this.resolver;
        // Presized to the list's size, or 10 when the input is not a Collection.
        ArrayList outer = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(blocks, 10));
        Iterator iterlator = blocks.iterator();
        while (iterlator.hasNext()) {
            FeedGroup iteratable = (FeedGroup) iterlator.next();
            Iterable items = iteratable.items;
            ArrayList inner = new ArrayList(CollectionUtilsKt.collectionSizeOrDefault(items, 10));
            Iterator innerIterator = items.iterator();
            while (innerIterator.hasNext()) {
                FeedItem feedItem = (FeedItem) innerIterator.next();
                GrokMedia grokMedia = feedItem.image;
                // Items with no image, or an image with no URL, are added unchanged.
                if (grokMedia != null) {
                    String url = grokMedia.url;
                    if (url != null) {
                        VideoGenerations found = (VideoGenerations) map.get(url);
                        // A URL missing from the map falls back to the shared EMPTY generations
                        // rather than null.
                        if (found == null) {
                            VideoGenerations.Companion.getClass();
                            found = VideoGenerations.EMPTY;
                        }
                        // The resolver receives the item's post id, the URL and its current like
                        // flag; its answer supplies both the like flag and the post id used in the
                        // copy.
                        ResolvedLike resolved = resolver.resolve(feedItem.postId, url, feedItem.isLiked);
                        String postId = resolved.postId;
                        // The item is rebuilt through FeedItem.copy, passing the resolved like
                        // flag, the post id and the looked-up generations.
                        feedItem = FeedItem.copy(feedItem, null, null, 0.0f, null, null, resolved.isLiked, postId, found, false, 1343);
                    }
                }
                inner.add(feedItem);
            }
            // The group is copied with the new item list, so the input groups are not modified.
            outer.add(FeedGroup.copy(iteratable, null, inner, 3));
        }
        return outer;
    }
}
