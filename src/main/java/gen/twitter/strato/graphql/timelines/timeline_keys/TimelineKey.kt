/*
 * Declares TimelineKey, a sealed hierarchy in which each subclass names one kind of timeline and
 * carries exactly one value: a Long id, a String, a TopicId, a search or ranked query, a nested
 * timeline description, or a Void placeholder. Each subclass picks its own serializer through
 * @Serializable(with = ...), and the base is itself @Serializable, so the plugin can treat the
 * whole hierarchy as one serializable type. UnknownTimelineKey, declared after the class body, is
 * one further case. Many subclasses add an internal constructor that routes a seen mask and a
 * nullable value through requireElement before the primary constructor runs. In every class,
 * equality and hashing rest on that one value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import app.serialization.requireElement
import app.timeline.serializers.*
import gen.twitter.strato.graphql.timelines.immersive_video.CarouselImmersiveVideoTimeline
import gen.twitter.strato.graphql.timelines.immersive_viewer.ImmersiveViewerTimeline
import gen.twitter.strato.graphql.timelines.profile_viewer.ProfileViewerTimeline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so the compiler knows every direct subclass and a when over a TimelineKey can be
 * exhaustive without an else branch. Such a when must also cover UnknownTimelineKey, which sits
 * outside the braces. Adding a subclass here makes every exhaustive when stop compiling until it
 * handles the new case.
 */
@Serializable
sealed class TimelineKey {

    /**
     * A plain class rather than a data class, so equals, hashCode and toString are written by hand
     * below and there are no copy or component1 functions. Its serialized form is whatever
     * MembershipsTimelineSerializer produces; nothing in this class reads or writes it.
     */
    @Serializable(with = MembershipsTimelineSerializer::class)
    class MembershipsTimeline(
        public val userId: Long
    ) : TimelineKey() {
        /**
         * This constructor hands the seen mask, the mask 0x1, the nullable userId and the
         * serializer's descriptor to requireElement, and whatever comes back becomes the primary
         * constructor's userId. That result must therefore be a non-null Long. Being internal, it
         * is reachable only from this module. With two parameters it never clashes with the
         * one-argument primary constructor.
         */
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, MembershipsTimelineSerializer.descriptor))


        /**
         * The identity check short-circuits first. The is-check then rejects null and every other
         * subclass. That includes OwnershipsTimeline with the same userId, because each class here
         * is final and only matches itself. Only after both checks is userId compared, which for
         * Long compares values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MembershipsTimeline) return false

            return userId == other.userId
        }

        /**
         * Delegates to Long.hashCode, which XORs the high 32 bits into the low ones. A userId of 5
         * hashes to 5, but -1 hashes to 0, the same as a userId of 0. Equal keys always hash
         * alike, as equals requires, yet keys of different subclasses with the same id also
         * collide.
         */
        override fun hashCode(): Int {
            return userId.hashCode()
        }

        /**
         * Prints the bare id under a label, for example TimelineKey(membershipsTimeline=42). The
         * class name itself does not appear, so the label is what tells one subclass from another
         * in the text.
         */
        override fun toString(): String {
            return "TimelineKey(membershipsTimeline=$userId)"
        }
    }

    /**
     * Same shape and id type as MembershipsTimeline. A membership key and an ownership key for the
     * same user are still never equal, because each equals accepts only its own class.
     */
    @Serializable(with = OwnershipsTimelineSerializer::class)
    class OwnershipsTimeline(
        public val userId: Long
    ) : TimelineKey() {
        /**
         * Hands OwnershipsTimelineSerializer's descriptor to requireElement, not the one for
         * Memberships. The descriptor passed in this way always belongs to the class being built,
         * and the same pairing holds in every seen constructor below.
         */
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, OwnershipsTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OwnershipsTimeline) return false

            return userId == other.userId
        }

        override fun hashCode(): Int {
            return userId.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(ownershipsTimeline=$userId)"
        }
    }

    /**
     * Keyed by a String, and unlike its neighbours it has no seen constructor. It can only be
     * built through the primary constructor from a non-null value.
     */
    @Serializable(with = NftOwnersTimelineSerializer::class)
    class NftOwnersTimeline(
        public val value: String
    ) : TimelineKey() {

        /**
         * String equality compares content, so two keys built from separate but equal strings are
         * equal here.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NftOwnersTimeline) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            // String.hashCode sums each character times a power of 31. For the value "ab" that
            // gives 97*31+98 = 3105, so equal strings always land in the same bucket.
            return value.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(nftOwnersTimeline=$value)"
        }
    }

    /**
     * Keyed by a list id rather than a user id. A MembersTimeline and a RankedListTimeline for the
     * same list share a hash code, but equals keeps them apart.
     */
    @Serializable(with = MembersTimelineSerializer::class)
    class MembersTimeline(
        public val listId: Long
    ) : TimelineKey() {
        internal constructor(seen: Int, listId: Long?) : this(requireElement(seen, 0x1, listId, MembersTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MembersTimeline) return false

            return listId == other.listId
        }

        override fun hashCode(): Int {
            return listId.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(membersTimeline=$listId)"
        }
    }

    /**
     * Its only field is a Void placeholder, and equals and hashCode still go through it. There is
     * no seen constructor for this type.
     */
    @Serializable(with = MutingTimelineSerializer::class)
    class MutingTimeline(
        public val placeholder: Void
    ) : TimelineKey() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MutingTimeline) return false

            // On a reference type, != calls equals after a null check. Void does not override
            // equals, so this comparison is by identity of the placeholder objects.
            if (placeholder != other.placeholder) return false

            return true
        }

        override fun hashCode(): Int {
            // Void inherits hashCode from Object, so this returns the identity hash of the
            // placeholder, which matches the identity-based equals above.
            return placeholder.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(mutingTimeline=$placeholder)"
        }
    }

    /**
     * Keyed by a TopicId. Equality and hashing defer entirely to TopicId's own equals and
     * hashCode, so whatever notion of sameness that type has carries straight over to this key.
     */
    @Serializable(with = NuxCategoryPickerTimelineSerializer::class)
    class NuxCategoryPickerTimeline(
        public val topicId: TopicId
    ) : TimelineKey() {
        internal constructor(seen: Int, topicId: TopicId?) : this(requireElement(seen, 0x1, topicId, NuxCategoryPickerTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NuxCategoryPickerTimeline) return false

            // Returning false on a mismatch and true afterwards is equivalent to returning topicId
            // == other.topicId. The longer form appears in several classes below with the same
            // meaning.
            if (topicId != other.topicId) return false

            return true
        }

        override fun hashCode(): Int {
            return topicId.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(nuxCategoryPickerTimeline=$topicId)"
        }
    }

    /**
     * Keyed by a SearchQuery. Two search keys match exactly when their queries are equal by
     * SearchQuery's equals, so changing that type's equality changes when these keys match.
     */
    @Serializable(with = PeopleSearchTimelineSerializer::class)
    class PeopleSearchTimeline(
        public val query: SearchQuery
    ) : TimelineKey() {
        internal constructor(seen: Int, query: SearchQuery?) : this(requireElement(seen, 0x1, query, PeopleSearchTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PeopleSearchTimeline) return false

            if (query != other.query) return false

            return true
        }

        override fun hashCode(): Int {
            return query.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(peopleSearchTimeline=$query)"
        }
    }

    /**
     * Keyed by a userId like several siblings. In a HashMap that holds different subclasses with
     * the same id, these keys share one bucket and equals separates them.
     */
    @Serializable(with = ModeratedTweetTimelineSerializer::class)
    class ModeratedTweetTimeline(
        public val userId: Long
    ) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, ModeratedTweetTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModeratedTweetTimeline) return false

            return userId == other.userId
        }

        override fun hashCode(): Int {
            return userId.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(moderatedTweetTimeline=$userId)"
        }
    }

    /**
     * A placeholder-only key which, unlike MutingTimeline, also has a seen constructor. It can
     * therefore be built through requireElement as well as directly.
     */
    @Serializable(with = NuxUserRecommendationsTimelineSerializer::class)
    class NuxUserRecommendationsTimeline(
        public val placeholder: Void
    ) : TimelineKey() {
        /**
         * The parameter is Void? but the primary constructor takes a non-null Void, so
         * requireElement's result has to be non-null before construction can go on.
         */
        internal constructor(seen: Int, placeholder: Void?) : this(requireElement(seen, 0x1, placeholder, NuxUserRecommendationsTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NuxUserRecommendationsTimeline) return false

            if (placeholder != other.placeholder) return false

            return true
        }

        override fun hashCode(): Int {
            return placeholder.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(nuxUserRecommendationsTimeline=$placeholder)"
        }
    }

    /**
     * Follows the same placeholder pattern as NuxUserRecommendationsTimeline. Its labels and
     * serializer differ, and equals admits only this class.
     */
    @Serializable(with = NuxPymkCategoryUserRecommendationsTimelineSerializer::class)
    class NuxPymkCategoryUserRecommendationsTimeline(
        public val placeholder: Void
    ) : TimelineKey() {
        internal constructor(seen: Int, placeholder: Void?) : this(requireElement(seen, 0x1, placeholder, NuxPymkCategoryUserRecommendationsTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NuxPymkCategoryUserRecommendationsTimeline) return false

            if (placeholder != other.placeholder) return false

            return true
        }

        override fun hashCode(): Int {
            return placeholder.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(nuxPymkCategoryUserRecommendationsTimeline=$placeholder)"
        }
    }

    /**
     * Keyed by a TopicId like NuxCategoryPickerTimeline, but the two are separate classes, so
     * equal topic ids in the two never give equal keys.
     */
    @Serializable(with = NuxSingleInterestCategoryUserRecommendationsTimelineSerializer::class)
    class NuxSingleInterestCategoryUserRecommendationsTimeline(
        public val topicId: TopicId
    ) : TimelineKey() {
        /**
         * The first parameter is named seen1 here but plays the same role as seen elsewhere.
         * Callers that pass it by position are unaffected by the name.
         */
        internal constructor(seen1: Int, topicId: TopicId?) : this(requireElement(seen1, 0x1, topicId, NuxSingleInterestCategoryUserRecommendationsTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NuxSingleInterestCategoryUserRecommendationsTimeline) return false

            if (topicId != other.topicId) return false

            return true
        }

        override fun hashCode(): Int {
            return topicId.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(nuxSingleInterestCategoryUserRecommendationsTimeline=$topicId)"
        }
    }

    /**
     * Its serializer's name ends in KeySerializer where most siblings end in Serializer. The
     * annotation is the only place that ties this class to that serializer.
     */
    @Serializable(with = NuxForYouCategoryUserRecommendationsTimelineKeySerializer::class)
    class NuxForYouCategoryUserRecommendationsTimeline(
        public val placeholder: Void
    ) : TimelineKey() {
        internal constructor(seen: Int, placeholder: Void?) : this(requireElement(seen, 0x1, placeholder, NuxForYouCategoryUserRecommendationsTimelineKeySerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NuxForYouCategoryUserRecommendationsTimeline) return false

            if (placeholder != other.placeholder) return false

            return true
        }

        override fun hashCode(): Int {
            return placeholder.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(nuxForYouCategoryUserRecommendationsTimeline=$placeholder)"
        }
    }

    /**
     * Another placeholder key with a seen constructor. It compares equal only to other
     * NuxGeoCategoryUserRecommendationsTimeline instances whose placeholder is the same object.
     */
    @Serializable(with = NuxGeoCategoryUserRecommendationsTimelineSerializer::class)
    class NuxGeoCategoryUserRecommendationsTimeline(
        public val placeholder: Void
    ) : TimelineKey() {
        internal constructor(seen: Int, placeholder: Void?) : this(requireElement(seen, 0x1, placeholder, NuxGeoCategoryUserRecommendationsTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NuxGeoCategoryUserRecommendationsTimeline) return false

            if (placeholder != other.placeholder) return false

            return true
        }

        override fun hashCode(): Int {
            return placeholder.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(nuxGeoCategoryUserRecommendationsTimeline=$placeholder)"
        }
    }

    /**
     * TopicId-keyed. Its structure matches RuxTopicsPickerTimeline further down, but the two never
     * compare equal.
     */
    @Serializable(with = NuxTopicsPickerTimelineSerializer::class)
    class NuxTopicsPickerTimeline(
        public val topicId: TopicId
    ) : TimelineKey() {
        internal constructor(seen: Int, topicId: TopicId?) : this(requireElement(seen, 0x1, topicId, NuxTopicsPickerTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NuxTopicsPickerTimeline) return false

            if (topicId != other.topicId) return false

            return true
        }

        override fun hashCode(): Int {
            return topicId.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(nuxTopicsPickerTimeline=$topicId)"
        }
    }

    /**
     * Keyed by a TopicId but has no seen constructor, so only the primary constructor builds it.
     */
    @Serializable(with = NoteworthyAccountsTimelineSerializer::class)
    class NoteworthyAccountsTimeline(
        public val topicId: TopicId
    ) : TimelineKey() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoteworthyAccountsTimeline) return false

            if (topicId != other.topicId) return false

            return true
        }

        override fun hashCode(): Int {
            return topicId.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(noteworthyAccountsTimeline=$topicId)"
        }
    }

    /**
     * Keyed by a user id Long, not a TopicId, and has no seen constructor.
     */
    @Serializable(with = NotInterestedTopicsTimelineSerializer::class)
    class NotInterestedTopicsTimeline(
        public val userId: Long
    ) : TimelineKey() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotInterestedTopicsTimeline) return false

            return userId == other.userId
        }

        override fun hashCode(): Int {
            return userId.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(notInterestedTopicsTimeline=$userId)"
        }
    }

    /**
     * A placeholder counterpart of NotInterestedTopicsTimeline. It takes no user id and adds a
     * seen constructor.
     */
    @Serializable(with = NotInterestedTopicsMeTimelineSerializer::class)
    class NotInterestedTopicsMeTimeline(
        public val placeholder: Void
    ) : TimelineKey() {
        internal constructor(seen: Int, placeholder: Void?) : this(requireElement(seen, 0x1, placeholder, NotInterestedTopicsMeTimelineSerializer.descriptor))


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotInterestedTopicsMeTimeline) return false

            if (placeholder != other.placeholder) return false

            return true
        }

        override fun hashCode(): Int {
            return placeholder.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(notInterestedTopicsMeTimeline=$placeholder)"
        }
    }

    /**
     * From here many subclasses are data classes. The compiler generates equals, hashCode, copy
     * and component1 from the single property. With one property the generated hashCode is just
     * timelineId.hashCode(), so equality behaves the same way as in the hand-written classes
     * above.
     */
    @Serializable(with = AllSubscribedListsTimelineSerializer::class)
    data class AllSubscribedListsTimeline(val timelineId: Long) : TimelineKey() {
        internal constructor(seen: Int, timelineId: Long?) : this(requireElement(seen, 0x1, timelineId, AllSubscribedListsTimelineSerializer.descriptor))

      /**
       * Overrides the generated text, which would read AllSubscribedListsTimeline(timelineId=7),
       * so this class prints TimelineKey(allSubscribedListsTimeline=7) like the plain classes.
       */
      override fun toString(): String = "TimelineKey(allSubscribedListsTimeline=$timelineId)"

      /**
       * An empty companion gives the type a named object, AllSubscribedListsTimeline.Companion, on
       * which other code can declare extension functions or properties. It holds no state of its
       * own.
       */
      companion object
    }

    /**
     * A placeholder data class with no seen constructor. The generated copy can still produce a
     * new instance from an existing one.
     */
    @Serializable(with = AlphaSampleMixerTimelineSerializer::class)
    data class AlphaSampleMixerTimeline(val value: Void) : TimelineKey() {
      override fun toString(): String = "TimelineKey(alphaSampleMixerTimeline=$value)"

      companion object
    }

    /**
     * The property type is fully qualified because inside TimelineKey the simple name
     * ArticleTimeline resolves to this nested class first. Without the package prefix the class
     * would try to hold itself instead of the articles timeline type.
     */
    @Serializable(with = ArticleTimelineKeySerializer::class)
    data class ArticleTimeline(val articleTimeline: gen.twitter.strato.graphql.timelines.articles.ArticleTimeline) : TimelineKey() {
        /**
         * The nullable parameter repeats the full package path for the same reason. Once
         * requireElement returns, that value is stored as articleTimeline.
         */
        internal constructor(seen: Int, articleTimeline: gen.twitter.strato.graphql.timelines.articles.ArticleTimeline?) : this(requireElement(seen, 0x1, articleTimeline, ArticleTimelineKeySerializer.descriptor))

      override fun toString(): String = "TimelineKey(articleTimeline=$articleTimeline)"

      companion object
    }

    /**
     * Qualified like ArticleTimeline: the nested name would otherwise shadow the articles
     * package's ArticleTweetsTimeline inside this sealed class.
     */
    @Serializable(with = ArticleTweetsTimelineKeySerializer::class)
    data class ArticleTweetsTimeline(val articleTweetsTimeline: gen.twitter.strato.graphql.timelines.articles.ArticleTweetsTimeline) : TimelineKey() {
        internal constructor(seen: Int, articleTweetsTimeline: gen.twitter.strato.graphql.timelines.articles.ArticleTweetsTimeline?) : this(requireElement(seen, 0x1, articleTweetsTimeline, ArticleTweetsTimelineKeySerializer.descriptor))

      override fun toString(): String = "TimelineKey(articleTweetsTimeline=$articleTweetsTimeline)"

      companion object
    }

    /**
     * A placeholder key whose serializer name ends in KeySerializer. It differs from
     * AlphaSampleMixerTimeline only in its label and serializer, and the two never compare equal.
     */
    @Serializable(with = BetaSampleMixerTimelineKeySerializer::class)
    data class BetaSampleMixerTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, BetaSampleMixerTimelineKeySerializer.descriptor))

      override fun toString(): String = "TimelineKey(betaSampleMixerTimeline=$value)"

      companion object
    }

    /**
     * String-keyed data class. copy(value = "x") yields a new key of the same subclass, and the
     * generated equals compares value by content.
     */
    @Serializable(with = BirdwatchRankedGlobalTimelineSerializer::class)
    data class BirdwatchRankedGlobalTimeline(val value: String) : TimelineKey() {
        internal constructor(seen: Int, value: String?) : this(requireElement(seen, 0x1, value, BirdwatchRankedGlobalTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(birdwatchRankedGlobalTimeline=$value)"

      companion object
    }

    /**
     * The seen1 name in its constructor is only a local parameter name. The constructor works
     * exactly like the seen versions.
     */
    @Serializable(with = BlockingTimelineSerializer::class)
    data class BlockingTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen1: Int, value: Void?) : this(requireElement(seen1, 0x1, value, BlockingTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(blockingTimeline=$value)"

      companion object
    }

    /**
     * Keyed by a timelineId Long. Two instances with timelineId 4294967296 (2^32) hash to 1,
     * because the high word 1 is XORed into a low word of zero.
     */
    @Serializable(with = BlueVerifiedFollowersTimelineSerializer::class)
    data class BlueVerifiedFollowersTimeline(val timelineId: Long) : TimelineKey() {
        internal constructor(seen1: Int, timelineId: Long?) : this(requireElement(seen1, 0x1, timelineId, BlueVerifiedFollowersTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(blueVerifiedFollowersTimeline=$timelineId)"

      companion object
    }

    @Serializable(with = BonusFollowTimelineSerializer::class)
    data class BonusFollowTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, BonusFollowTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(bonusFollowTimeline=$value)"

      companion object
    }

    /**
     * Keyed by a Long collection id. Its toString shows the label bookmarkCollectionTimeline
     * rather than the class name.
     */
    @Serializable(with = BookmarkCollectionTimelineSerializer::class)
    data class BookmarkCollectionTimeline(val timelineId: Long) : TimelineKey() {
        internal constructor(seen: Int, timelineId: Long?) : this(requireElement(seen, 0x1, timelineId, BookmarkCollectionTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(bookmarkCollectionTimeline=$timelineId)"

      companion object
    }

    /**
     * BookmarkTimeline and BookmarkTimelineV2 have the same Void shape but are separate classes,
     * so their keys are never equal and an exhaustive when must name each one.
     */
    @Serializable(with = BookmarkTimelineSerializer::class)
    data class BookmarkTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, BookmarkTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(bookmarkTimeline=$value)"

      companion object
    }

    @Serializable(with = BookmarkTimelineV2Serializer::class)
    data class BookmarkTimelineV2(val value: Void) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, BookmarkTimelineV2Serializer.descriptor))

      override fun toString(): String = "TimelineKey(bookmarkTimelineV2=$value)"

      companion object
    }

    /**
     * Keyed by a Long but without a seen constructor, so only the primary constructor and copy
     * create instances.
     */
    @Serializable(with = BookmarksByTimeTimelineSerializer::class)
    data class BookmarksByTimeTimeline(val timelineId: Long) : TimelineKey() {
      override fun toString(): String = "TimelineKey(bookmarksByTimeTimeline=$timelineId)"

      companion object
    }

    /**
     * Fully qualified because the nested class shares the simple name of the package-level
     * BusinessProfileTeamTimeline. Inside TimelineKey the nested name would win.
     */
    @Serializable(with = BusinessProfileTeamTimelineSerializer::class)
    data class BusinessProfileTeamTimeline(val businessProfileTeamTimeline: gen.twitter.strato.graphql.timelines.timeline_keys.BusinessProfileTeamTimeline) : TimelineKey() {
      override fun toString(): String = "TimelineKey(businessProfileTeamTimeline=$businessProfileTeamTimeline)"

      companion object
    }

    /**
     * Takes CarouselImmersiveVideoTimeline from the imported package. No qualification is needed,
     * because the names differ.
     */
    @Serializable(with = CarouselImmersiveVideoExploreMixerTimelineSerializer::class)
    data class CarouselImmersiveVideoExploreMixerTimeline(val carouselImmersiveVideoTimeline: CarouselImmersiveVideoTimeline) : TimelineKey() {
      override fun toString(): String = "TimelineKey(carouselImmersiveVideoExploreMixerTimeline=$carouselImmersiveVideoTimeline)"

      companion object
    }

    @Serializable(with = CommerceShopTimelineSerializer::class)
    data class CommerceShopTimeline(val timelineId: Long) : TimelineKey() {
        internal constructor(seen: Int, timelineId: Long?) : this(requireElement(seen, 0x1, timelineId, CommerceShopTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(commerceShopTimeline=$timelineId)"

      companion object
    }

    /**
     * Keyed by a Long like CommerceShopTimeline. The labels in toString and the class checks in
     * equals are the only things that differ between the two.
     */
    @Serializable(with = CommunitiesTimelineSerializer::class)
    data class CommunitiesTimeline(val timelineId: Long) : TimelineKey() {
        internal constructor(seen: Int, timelineId: Long?) : this(requireElement(seen, 0x1, timelineId, CommunitiesTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(communitiesTimeline=$timelineId)"

      companion object
    }

    /**
     * Has no seen constructor, so unlike CommunitiesTimeline it cannot be built through
     * requireElement.
     */
    @Serializable(with = CommunityAboutTimelineSerializer::class)
    data class CommunityAboutTimeline(val timelineId: Long) : TimelineKey() {
      override fun toString(): String = "TimelineKey(communityAboutTimeline=$timelineId)"

      companion object
    }

    /**
     * The public modifiers repeat Kotlin's default visibility and change nothing. The trailing
     * comma after the parameter is likewise allowed and has no effect.
     */
    @Serializable(with = CommunityDiscoveryModuleSerializer::class)
    public data class CommunityDiscoveryModule(
      public val communityDiscoveryModuleId: Long,
    ) : TimelineKey() {
        /**
         * Validates communityDiscoveryModuleId through requireElement with this class's own
         * descriptor before storing it.
         */
        internal constructor(seen: Int, communityDiscoveryModuleId: Long?) : this(requireElement(seen, 0x1, communityDiscoveryModuleId, CommunityDiscoveryModuleSerializer.descriptor))

      override fun toString(): String = "TimelineKey(communityDiscoveryModule=$communityDiscoveryModuleId)"

      public companion object
    }

    @Serializable(with = CommunityDiscoveryTimelineSerializer::class)
    public data class CommunityDiscoveryTimeline(
      public val communityDiscoveryTimelineId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, communityDiscoveryTimelineId: Long?) : this(requireElement(seen, 0x1, communityDiscoveryTimelineId, CommunityDiscoveryTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(communityDiscoveryTimeline=$communityDiscoveryTimelineId)"

      public companion object
    }

    /**
     * The nested name again shadows the package-level CommunityFilteredTimeline, hence the full
     * path for the filter type. Its serializer is the one with the 2 suffix.
     */
    @Serializable(with = CommunityFilteredTimelineSerializer2::class)
    public data class CommunityFilteredTimeline(
      public val filter: gen.twitter.strato.graphql.timelines.timeline_keys.CommunityFilteredTimeline,
    ) : TimelineKey() {
        /**
         * The constructor and toString sit on adjacent lines, but they are independent members.
         * The order of the two has no effect.
         */
        internal constructor(seen: Int, filter: gen.twitter.strato.graphql.timelines.timeline_keys.CommunityFilteredTimeline?) : this(requireElement(seen, 0x1, filter, CommunityFilteredTimelineSerializer2.descriptor))
      override fun toString(): String = "TimelineKey(communityFilteredTimeline=$filter)"

      public companion object
    }

    /**
     * Keyed by a CommunitySearchQuery, which is a different type from the SearchQuery used by the
     * search keys below. The two kinds cannot be swapped.
     */
    @Serializable(with = CommunityLatestSearchTimelineSerializer::class)
    public data class CommunityLatestSearchTimeline(
      public val searchQuery: CommunitySearchQuery,
    ) : TimelineKey() {
        internal constructor(seen: Int, searchQuery: CommunitySearchQuery?) : this(requireElement(seen, 0x1, searchQuery, CommunityLatestSearchTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(communityLatestSearchTimeline=$searchQuery)"

      public companion object
    }

    @Serializable(with = CommunityLoggedOutTimelineSerializer::class)
    public data class CommunityLoggedOutTimeline(
      public val communityLoggedOutTimelineId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, communityLoggedOutTimelineId: Long?) : this(requireElement(seen, 0x1, communityLoggedOutTimelineId, CommunityLoggedOutTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(communityLoggedOutTimeline=$communityLoggedOutTimelineId)"

      public companion object
    }

    /**
     * Keyed by a Long with no seen constructor. CommunityMediaTimeline, just below, has the same
     * shape.
     */
    @Serializable(with = CommunityMediaLoggedOutTimelineSerializer::class)
    public data class CommunityMediaLoggedOutTimeline(
      public val communityMediaLoggedOutTimelineId: Long,
    ) : TimelineKey() {
      override fun toString(): String = "TimelineKey(communityMediaLoggedOutTimeline=$communityMediaLoggedOutTimelineId)"

      public companion object
    }

    @Serializable(with = CommunityMediaTimelineSerializer::class)
    public data class CommunityMediaTimeline(
      public val communityMediaTimelineId: Long,
    ) : TimelineKey() {
      override fun toString(): String = "TimelineKey(communityMediaTimeline=$communityMediaTimelineId)"

      public companion object
    }

    /**
     * The moderator variant of CommunityMediaTimeline. It has a seen constructor even though the
     * non-moderator variant does not.
     */
    @Serializable(with = CommunityMediaTimelineForModeratorSerializer::class)
    public data class CommunityMediaTimelineForModerator(
      public val communityMediaTimelineForModeratorId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, communityMediaTimelineForModeratorId: Long?) : this(requireElement(seen, 0x1, communityMediaTimelineForModeratorId, CommunityMediaTimelineForModeratorSerializer.descriptor))

      override fun toString(): String = "TimelineKey(communityMediaTimelineForModerator=$communityMediaTimelineForModeratorId)"

      public companion object
    }

    /**
     * Both this class and CommunityMembershipsTimeline below take a Long and neither has a seen
     * constructor. Only their labels and classes tell them apart.
     */
    @Serializable(with = CommunityMembersTimelineSerializer::class)
    public data class CommunityMembersTimeline(
      public val communityMembersTimelineId: Long,
    ) : TimelineKey() {
      override fun toString(): String = "TimelineKey(communityMembersTimeline=$communityMembersTimelineId)"

      public companion object
    }

    @Serializable(with = CommunityMembershipsTimelineSerializer::class)
    public data class CommunityMembershipsTimeline(
      public val communityMembershipsTimelineId: Long,
    ) : TimelineKey() {
      override fun toString(): String = "TimelineKey(communityMembershipsTimeline=$communityMembershipsTimelineId)"

      public companion object
    }

    @Serializable(with = CommunityModeratorsTimelineSerializer::class)
    public data class CommunityModeratorsTimeline(
      public val communityModeratorsTimelineId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, communityModeratorsTimelineId: Long?) : this(requireElement(seen, 0x1, communityModeratorsTimelineId, CommunityModeratorsTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(communityModeratorsTimeline=$communityModeratorsTimelineId)"

      public companion object
    }

    /**
     * The base community key. Its moderator and home variants follow, and each compares equal only
     * to its own class.
     */
    @Serializable(with = CommunityTimelineSerializer::class)
    public data class CommunityTimeline(
      public val communityTimelineId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, communityTimelineId: Long?) : this(requireElement(seen, 0x1, communityTimelineId, CommunityTimelineSerializer.descriptor))
      override fun toString(): String = "TimelineKey(communityTimeline=$communityTimelineId)"

      public companion object
    }

    @Serializable(with = CommunityTimelineForModeratorKeySerializer::class)
    public data class CommunityTimelineForModerator(
      public val communityTimelineForModeratorId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, communityTimelineForModeratorId: Long?) : this(requireElement(seen, 0x1, communityTimelineForModeratorId, CommunityTimelineForModeratorKeySerializer.descriptor))

      override fun toString(): String = "TimelineKey(communityTimelineForModerator=$communityTimelineForModeratorId)"

      public companion object
    }

    @Serializable(with = CommunityTimelineHomeSerializer::class)
    public data class CommunityTimelineHome(
      public val communityTimelineHomeId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, communityTimelineHomeId: Long?) : this(requireElement(seen, 0x1, communityTimelineHomeId, CommunityTimelineHomeSerializer.descriptor))

      override fun toString(): String = "TimelineKey(communityTimelineHome=$communityTimelineHomeId)"

      public companion object
    }

    /**
     * The seen1 name is cosmetic. Validation and construction follow the same path as
     * CommunityTimelineHome.
     */
    @Serializable(with = CommunityTimelineHomeForModeratorSerializer::class)
    public data class CommunityTimelineHomeForModerator(
      public val communityTimelineHomeForModeratorId: Long,
    ) : TimelineKey() {
        internal constructor(seen1: Int, communityTimelineHomeForModeratorId: Long?) : this(requireElement(seen1, 0x1, communityTimelineHomeForModeratorId, CommunityTimelineHomeForModeratorSerializer.descriptor))

      override fun toString(): String = "TimelineKey(communityTimelineHomeForModerator=$communityTimelineHomeForModeratorId)"

      public companion object
    }

    /**
     * The backticks around value do not change the name. The property is still value, and the
     * secondary constructor's plain value parameter refers to the same identifier.
     */
    @Serializable(with = ConnectTabTimelineSerializer::class)
    public data class ConnectTabTimeline(
      public val `value`: Void,
    ) : TimelineKey() {
        internal constructor(seen1: Int, value: Void?) : this(requireElement(seen1, 0x1, value, ConnectTabTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(connectTabTimeline=$value)"

      public companion object
    }

    /**
     * The property staticTimeline has a fully qualified type, because the nested class shadows the
     * package-level ContentControlsStaticTimeline of the same name.
     */
    @Serializable(with = ContentControlsStaticTimelineSerializer::class)
    public data class ContentControlsStaticTimeline(
      public val staticTimeline: gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsStaticTimeline,
    ) : TimelineKey() {
        internal constructor(seen: Int, staticTimeline: gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsStaticTimeline?) : this(requireElement(seen, 0x1, staticTimeline, ContentControlsStaticTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(contentControlsStaticTimeline=$staticTimeline)"

      public companion object
    }

    /**
     * Same shadowing case as ContentControlsStaticTimeline. Here the property is named timeline,
     * which is the name toString and component1 expose.
     */
    @Serializable(with = ContentControlsTimelineSerializer::class)
    public data class ContentControlsTimeline(
      public val timeline: gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsTimeline,
    ) : TimelineKey() {
        internal constructor(seen: Int, timeline: gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsTimeline?) : this(requireElement(seen, 0x1, timeline, ContentControlsTimelineSerializer.descriptor))

      override fun toString(): String = "TimelineKey(contentControlsTimeline=$timeline)"

      public companion object
    }

    /**
     * From here to HomeLatestTimelineV2 the data classes do not override toString. The generated
     * text reads CreatorSubscriptionsTimeline(value=...) rather than the TimelineKey(label=...)
     * form used above.
     */
    @Serializable(with = CreatorSubscriptionsTimelineSerializer::class)
    data class CreatorSubscriptionsTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, CreatorSubscriptionsTimelineSerializer.descriptor))
    }

    @Serializable(with = CuratedAccountsPacksTimelineSerializer::class)
    data class CuratedAccountsPacksTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, CuratedAccountsPacksTimelineSerializer.descriptor))
    }

    /**
     * Declared without a body, so only the primary constructor exists and every other member is
     * generated.
     */
    @Serializable(with = DebugFixtureTimelineSerializer::class)
    data class DebugFixtureTimeline(val value: Void) : TimelineKey()

    /**
     * String-keyed like BirdwatchRankedGlobalTimeline, but without a seen constructor or custom
     * toString.
     */
    @Serializable(with = DigestNotificationMixerTimelineSerializer::class)
    data class DigestNotificationMixerTimeline(val value: String) : TimelineKey()

    @Serializable(with = DmMutingTimelineSerializer::class)
    data class DmMutingTimeline(val value: Void) : TimelineKey()

    /**
     * Keyed by a Long named value. The generated hashCode is value.hashCode(), so
     * FavoritersTimeline(5) hashes to 5.
     */
    @Serializable(with = FavoritersTimelineSerializer::class)
    data class FavoritersTimeline(val value: Long) : TimelineKey() {
        internal constructor(seen: Int, value: Long?) : this(requireElement(seen, 0x1, value, FavoritersTimelineSerializer.descriptor))
    }

    @Serializable(with = FavoritesByTimeTimelineSerializer::class)
    data class FavoritesByTimeTimeline(val value: Long) : TimelineKey() {
        internal constructor(seen: Int, value: Long?) : this(requireElement(seen, 0x1, value, FavoritesByTimeTimelineSerializer.descriptor))
    }

    /**
     * The V2 key has no seen constructor, while FavoritesByTimeTimeline above has one.
     */
    @Serializable(with = FavoritesByTimeTimelineV2Serializer::class)
    data class FavoritesByTimeTimelineV2(val value: Long) : TimelineKey()

    /**
     * Keyed by UserSearchQuery, not SearchQuery. A FollowSearchTimeline is built only from that
     * user-search type.
     */
    @Serializable(with = FollowSearchTimelineSerializer::class)
    data class FollowSearchTimeline(val value: UserSearchQuery) : TimelineKey() {
        internal constructor(seen: Int, value: UserSearchQuery?) : this(requireElement(seen, 0x1, value, FollowSearchTimelineSerializer.descriptor))
    }

    @Serializable(with = FollowedTopicsMeTimelineSerializer::class)
    data class FollowedTopicsMeTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, FollowedTopicsMeTimelineSerializer.descriptor))
    }

    /**
     * FollowedTopicsOtherTimeline and FollowedTopicsTimeline both take a Long, while
     * FollowedTopicsMeTimeline takes a Void placeholder.
     */
    @Serializable(with = FollowedTopicsOtherTimelineSerializer::class)
    data class FollowedTopicsOtherTimeline(val value: Long) : TimelineKey() {
        internal constructor(seen: Int, value: Long?) : this(requireElement(seen, 0x1, value, FollowedTopicsOtherTimelineSerializer.descriptor))
    }

    @Serializable(with = FollowedTopicsTimelineSerializer::class)
    data class FollowedTopicsTimeline(val value: Long) : TimelineKey() {
        internal constructor(seen: Int, value: Long?) : this(requireElement(seen, 0x1, value, FollowedTopicsTimelineSerializer.descriptor))
    }

    @Serializable(with = FollowersTimelineSerializer::class)
    data class FollowersTimeline(val value: Long) : TimelineKey() {
        internal constructor(seen: Int, value: Long?) : this(requireElement(seen, 0x1, value, FollowersTimelineSerializer.descriptor))
    }

    /**
     * Keyed by a Long with no seen constructor, unlike FollowersTimeline just above it.
     */
    @Serializable(with = FollowingTimelineSerializer::class)
    data class FollowingTimeline(val value: Long) : TimelineKey()

    /**
     * The property is named placeholder rather than value, so the generated toString and
     * component1 use that name.
     */
    @Serializable(with = ForYouExploreMixerTimelineSerializer::class)
    data class ForYouExploreMixerTimeline(val placeholder: Void) : TimelineKey()

    @Serializable(with = FriendsFollowingTimelineSerializer::class)
    data class FriendsFollowingTimeline(val value: Long) : TimelineKey() {
        internal constructor(seen: Int, value: Long?) : this(requireElement(seen, 0x1, value, FriendsFollowingTimelineSerializer.descriptor))
    }

    /**
     * HomeLatestTimeline and its V2 are placeholder keys without seen constructors. Each is equal
     * only to instances of its own class.
     */
    @Serializable(with = HomeLatestTimelineSerializer::class)
    data class HomeLatestTimeline(val value: Void) : TimelineKey()

    @Serializable(with = HomeLatestTimelineV2Serializer::class)
    data class HomeLatestTimelineV2(val value: Void) : TimelineKey()

    /**
     * Overrides toString, so it prints TimelineKey(homeTimeline=...). HomeLatestTimeline just
     * above prints HomeLatestTimeline(value=...) instead.
     */
    @Serializable(with = HomeTimelineSerializer::class)
    data class HomeTimeline(
        val homeTimeline: Void,
    ) : TimelineKey() {
        /**
         * The parameter name mirrors the property homeTimeline. requireElement's result fills that
         * property.
         */
        internal constructor(seen: Int, homeTimeline: Void?) : this(requireElement(seen, 0x1, homeTimeline, HomeTimelineSerializer.descriptor))

        override fun toString(): String = "TimelineKey(homeTimeline=$homeTimeline)"
    }

    @Serializable(with = HomeTimelineV2KeySerializer::class)
    data class HomeTimelineV2(
        val homeTimelineV2: Void,
    ) : TimelineKey() {
        /**
         * The V2 counterpart of HomeTimeline, with its own serializer ending in KeySerializer and
         * its own label.
         */
        internal constructor(seen: Int, homeTimelineV2: Void?) : this(requireElement(seen, 0x1, homeTimelineV2, HomeTimelineV2KeySerializer.descriptor))

        override fun toString(): String = "TimelineKey(homeTimelineV2=$homeTimelineV2)"
    }

    /**
     * Timeline for Immersive Viewer Explore Mixer
     *
     */
    @Serializable(with = ImmersiveViewerExploreMixerTimelineSerializer::class)
    data class ImmersiveViewerExploreMixerTimeline(
        val immersiveViewerExploreMixerTimeline: ImmersiveViewerTimeline,
    ) : TimelineKey() {
        /**
         * Wraps an ImmersiveViewerTimeline. That value, after passing requireElement, becomes the
         * only field and the sole input to equality.
         */
        internal constructor(seen: Int, immersiveViewerExploreMixerTimeline: ImmersiveViewerTimeline?) : this(requireElement(seen, 0x1, immersiveViewerExploreMixerTimeline, ImmersiveViewerExploreMixerTimelineSerializer.descriptor))

        override fun toString(): String =
            "TimelineKey(immersiveViewerExploreMixerTimeline=$immersiveViewerExploreMixerTimeline)"
    }

    @Serializable(with = ImportedBlockingTimelineSerializer::class)
    data class ImportedBlockingTimeline(
        val importedBlockingTimeline: Void,
    ) : TimelineKey() {
        internal constructor(seen: Int, importedBlockingTimeline: Void?) : this(requireElement(seen, 0x1, importedBlockingTimeline, ImportedBlockingTimelineSerializer.descriptor))

        override fun toString(): String = "TimelineKey(importedBlockingTimeline=$importedBlockingTimeline)"
    }

    /**
     * The property is incomingFollowRequestsTimeline, while the secondary constructor names its
     * parameter value. That name is local to the constructor, and its value still lands in
     * incomingFollowRequestsTimeline.
     */
    @Serializable(with = IncomingFollowRequestsTimelineSerializer::class)
    data class IncomingFollowRequestsTimeline(
        val incomingFollowRequestsTimeline: Void,
    ) : TimelineKey() {
        internal constructor(seen1: Int, value: Void?) : this(requireElement(seen1, 0x1, value, IncomingFollowRequestsTimelineSerializer.descriptor))

        override fun toString(): String =
            "TimelineKey(incomingFollowRequestsTimeline=$incomingFollowRequestsTimeline)"
    }

    /**
     * Keyed by a SearchQuery. It overrides toString, while several other SearchQuery keys later in
     * the file keep the generated form.
     */
    @Serializable(with = LatestSearchTimelineSerializer::class)
    data class LatestSearchTimeline(
        val latestSearchTimeline: SearchQuery,
    ) : TimelineKey() {
        internal constructor(seen: Int, latestSearchTimeline: SearchQuery?) : this(requireElement(seen, 0x1, latestSearchTimeline, LatestSearchTimelineSerializer.descriptor))

        override fun toString(): String = "TimelineKey(latestSearchTimeline=$latestSearchTimeline)"
    }

    /**
     * Keyed by a Long. The property name doubles as the label, so toString reads
     * TimelineKey(listCreationRecommendedUsersTimeline=...).
     */
    @Serializable(with = ListCreationRecommendedUsersTimelineSerializer::class)
    data class ListCreationRecommendedUsersTimeline(
        val listCreationRecommendedUsersTimeline: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, listCreationRecommendedUsersTimeline: Long?) : this(requireElement(seen, 0x1, listCreationRecommendedUsersTimeline, ListCreationRecommendedUsersTimelineSerializer.descriptor))

        override fun toString(): String =
            "TimelineKey(listCreationRecommendedUsersTimeline=$listCreationRecommendedUsersTimeline)"
    }

    @Serializable(with = ListDiscoveryListMixerTimelineSerializer::class)
    data class ListDiscoveryListMixerTimeline(
        val listDiscoveryListMixerTimeline: Void,
    ) : TimelineKey() {
        internal constructor(seen: Int, listDiscoveryListMixerTimeline: Void?) : this(requireElement(seen, 0x1, listDiscoveryListMixerTimeline, ListDiscoveryListMixerTimelineSerializer.descriptor))

        override fun toString(): String =
            "TimelineKey(listDiscoveryListMixerTimeline=$listDiscoveryListMixerTimeline)"
    }

    /**
     * Keyed by a Long, whereas ListDiscoveryListMixerTimeline just above takes a Void placeholder.
     */
    @Serializable(with = ListDiscoveryTimelineSerializer::class)
    data class ListDiscoveryTimeline(
        val listDiscoveryTimeline: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, listDiscoveryTimeline: Long?) : this(requireElement(seen, 0x1, listDiscoveryTimeline, ListDiscoveryTimelineSerializer.descriptor))

        override fun toString(): String = "TimelineKey(listDiscoveryTimeline=$listDiscoveryTimeline)"
    }

    @Serializable(with = ListEditRecommendedUsersTimelineSerializer::class)
    data class ListEditRecommendedUsersTimeline(
        val listEditRecommendedUsersTimeline: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, listEditRecommendedUsersTimeline: Long?) : this(requireElement(seen, 0x1, listEditRecommendedUsersTimeline, ListEditRecommendedUsersTimelineSerializer.descriptor))

        override fun toString(): String =
            "TimelineKey(listEditRecommendedUsersTimeline=$listEditRecommendedUsersTimeline)"
    }

    /**
     * A Long-keyed key with a custom toString but no seen constructor.
     */
    @Serializable(with = ListManagementTimelineSerializer::class)
    data class ListManagementTimeline(
        val listManagementTimeline: Long,
    ) : TimelineKey() {
        override fun toString(): String = "TimelineKey(listManagementTimeline=$listManagementTimeline)"
    }

    /**
     * A placeholder key without a seen constructor. Only the primary constructor and copy produce
     * instances.
     */
    @Serializable(with = ListRecommendationsTimelineSerializer::class)
    data class ListRecommendationsTimeline(
        val listRecommendationsTimeline: Void,
    ) : TimelineKey() {
        override fun toString(): String =
            "TimelineKey(listRecommendationsTimeline=$listRecommendationsTimeline)"
    }

    /**
     * SearchQuery-keyed, with no seen constructor, unlike LatestSearchTimeline.
     */
    @Serializable(with = ListSearchTimelineSerializer::class)
    data class ListSearchTimeline(
        val listSearchTimeline: SearchQuery,
    ) : TimelineKey() {
        override fun toString(): String = "TimelineKey(listSearchTimeline=$listSearchTimeline)"
    }

    /**
     * Keyed by a list id Long. Equality comes from the data class, so ListTimeline(3) ==
     * ListTimeline(3) holds even for separate instances.
     */
    @Serializable(with = ListTimelineSerializer::class)
    data class ListTimeline(
        val listTimeline: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, listTimeline: Long?) : this(requireElement(seen, 0x1, listTimeline, ListTimelineSerializer.descriptor))

        override fun toString(): String = "TimelineKey(listTimeline=$listTimeline)"
    }

    /**
     * Timeline for Logged Out Immersive Explore Mixer
     *
     */
    @Serializable(with = LoggedOutImmersiveExploreMixerTimelineSerializer::class)
    data class LoggedOutImmersiveExploreMixerTimeline(
        val loggedOutImmersiveExploreMixerTimeline: TopicId,
    ) : TimelineKey() {
        /**
         * Keyed by a TopicId, so it behaves like the topic keys: equality follows TopicId's own
         * equals.
         */
        internal constructor(seen: Int, loggedOutImmersiveExploreMixerTimeline: TopicId?) : this(requireElement(seen, 0x1, loggedOutImmersiveExploreMixerTimeline, LoggedOutImmersiveExploreMixerTimelineSerializer.descriptor))

        override fun toString(): String =
            "TimelineKey(loggedOutImmersiveExploreMixerTimeline=$loggedOutImmersiveExploreMixerTimeline)"
    }

    /**
     * Media search timeline.
     *
     */
    @Serializable(with = MediaSearchTimelineSerializer::class)
    data class MediaSearchTimeline(
        val mediaSearchTimeline: SearchQuery,
    ) : TimelineKey() {
        /**
         * Overrides toString, and the class has no seen constructor.
         */
        override fun toString(): String = "TimelineKey(mediaSearchTimeline=$mediaSearchTimeline)"
    }

    @Serializable(with = MediaTimelineSerializer::class)
    data class MediaTimeline(
        val mediaTimeline: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, mediaTimeline: Long?) : this(requireElement(seen, 0x1, mediaTimeline, MediaTimelineSerializer.descriptor))

        override fun toString(): String = "TimelineKey(mediaTimeline=$mediaTimeline)"
    }

    /**
     * The V2 of MediaTimeline. It takes the same Long and also has a seen constructor, but its
     * keys are never equal to MediaTimeline keys.
     */
    @Serializable(with = MediaTimelineV2Serializer::class)
    data class MediaTimelineV2(
        val mediaTimelineV2: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, mediaTimelineV2: Long?) : this(requireElement(seen, 0x1, mediaTimelineV2, MediaTimelineV2Serializer.descriptor))

        override fun toString(): String = "TimelineKey(mediaTimelineV2=$mediaTimelineV2)"
    }

    /**
     * Returns to the generated toString, which prints PhotosSearchTimeline(searchQuery=...).
     */
    @Serializable(with = PhotosSearchTimelineSerializer::class)
    data class PhotosSearchTimeline(val searchQuery: SearchQuery) : TimelineKey() {
        internal constructor(seen: Int, searchQuery: SearchQuery?) : this(requireElement(seen, 0x1, searchQuery, PhotosSearchTimelineSerializer.descriptor))
    }

    /**
     * Fully qualified because the nested name shadows the package-level
     * PodcastSocialProofTimeline. The property name podcastSocialProof differs from the class
     * name.
     */
    @Serializable(with = PodcastSocialProofTimelineSerializer::class)
    data class PodcastSocialProofTimeline(val podcastSocialProof: gen.twitter.strato.graphql.timelines.timeline_keys.PodcastSocialProofTimeline) : TimelineKey()

    /**
     * ProfileAboutTimeline and ProfileArticlesTimeline take a userId and have no body, so they
     * have no seen constructor.
     */
    @Serializable(with = ProfileAboutTimelineSerializer::class)
    data class ProfileAboutTimeline(val userId: Long) : TimelineKey()

    @Serializable(with = ProfileArticlesTimelineSerializer::class)
    data class ProfileArticlesTimeline(val userId: Long) : TimelineKey()

    @Serializable(with = ProfileHighlightsTimelineSerializer::class)
    data class ProfileHighlightsTimeline(val userId: Long) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, ProfileHighlightsTimelineSerializer.descriptor))
    }

    /**
     * ProfileSpaceTimeline and ProfileTimeline name their Long value, while ProfileTimelineV2
     * names it userId. The names show up in the generated toString and in named copy arguments.
     */
    @Serializable(with = ProfileSpaceTimelineSerializer::class)
    data class ProfileSpaceTimeline(val value: Long) : TimelineKey()

    @Serializable(with = ProfileTimelineSerializer::class)
    data class ProfileTimeline(val value: Long) : TimelineKey()

    @Serializable(with = ProfileTimelineV2Serializer::class)
    data class ProfileTimelineV2(val userId: Long) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, ProfileTimelineV2Serializer.descriptor))
    }

    @Serializable(with = ProfileTweetsAndRepliesTimelineSerializer::class)
    data class ProfileTweetsAndRepliesTimeline(val value: Long) : TimelineKey() {
        internal constructor(seen: Int, value: Long?) : this(requireElement(seen, 0x1, value, ProfileTweetsAndRepliesTimelineSerializer.descriptor))
    }

    @Serializable(with = ProfileTweetsTimelineSerializer::class)
    data class ProfileTweetsTimeline(val userId: Long) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, ProfileTweetsTimelineSerializer.descriptor))
    }

    /**
     * Wraps a ProfileViewerTimeline from the imported package and validates it through
     * requireElement.
     */
    @Serializable(with = ProfileViewerExploreMixerTimelineSerializer::class)
    data class ProfileViewerExploreMixerTimeline(val profileViewerTimeline: ProfileViewerTimeline) : TimelineKey() {
        internal constructor(seen: Int, profileViewerTimeline: ProfileViewerTimeline?) : this(requireElement(seen, 0x1, profileViewerTimeline, ProfileViewerExploreMixerTimelineSerializer.descriptor))
    }

    @Serializable(with = ProfileWithRepliesTimelineSerializer::class)
    data class ProfileWithRepliesTimeline(val userId: Long) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, ProfileWithRepliesTimelineSerializer.descriptor))
    }

    /**
     * The V2 variant has no seen constructor, while ProfileWithRepliesTimeline above has one.
     */
    @Serializable(with = ProfileWithRepliesTimelineV2Serializer::class)
    data class ProfileWithRepliesTimelineV2(val userId: Long) : TimelineKey()

    @Serializable(with = PromotableTweetsTimelineSerializer::class)
    data class PromotableTweetsTimeline(val userId: Long) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, PromotableTweetsTimelineSerializer.descriptor))
    }

    @Serializable(with = RankedCommunitiesTimelineSerializer::class)
    data class RankedCommunitiesTimeline(val userId: Long) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, RankedCommunitiesTimelineSerializer.descriptor))
    }

    /**
     * Keyed by a RankedTimelineQuery but, unlike RankedCommunityTimeline below, without a seen
     * constructor.
     */
    @Serializable(with = RankedCommunityLoggedOutTimelineSerializer::class)
    data class RankedCommunityLoggedOutTimeline(val value: RankedTimelineQuery) : TimelineKey()

    @Serializable(with = RankedCommunityTimelineSerializer::class)
    data class RankedCommunityTimeline(val rankedTimelineQuery: RankedTimelineQuery) : TimelineKey() {
        internal constructor(seen: Int, rankedTimelineQuery: RankedTimelineQuery?) : this(requireElement(seen, 0x1, rankedTimelineQuery, RankedCommunityTimelineSerializer.descriptor))
    }

    @Serializable(with = RankedCommunityTimelineForModeratorSerializer::class)
    data class RankedCommunityTimelineForModerator(val rankedTimelineQuery: RankedTimelineQuery) : TimelineKey() {
        internal constructor(seen: Int, rankedTimelineQuery: RankedTimelineQuery?) : this(requireElement(seen, 0x1, rankedTimelineQuery, RankedCommunityTimelineForModeratorSerializer.descriptor))
    }

    /**
     * A plain class again. Equality is written out by hand, but it still depends only on query.
     */
    @Serializable(with = RankedCommunityTimelineHomeKeySerializer::class)
    class RankedCommunityTimelineHome(
      val query: RankedTimelineQuery,
    ) : TimelineKey() {
        internal constructor(seen: Int, query: RankedTimelineQuery?) : this(requireElement(seen, 0x1, query, RankedCommunityTimelineHomeKeySerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        // This when yields no value and has no else. Each branch returns, and if neither matches,
        // control falls through with other smart-cast to RankedCommunityTimelineHome, which is
        // what lets other.query compile below.
        when {
          this === other -> return true
          other !is RankedCommunityTimelineHome -> return false
        }

        if (query != other.query) return false

        return true
      }


      override fun hashCode(): Int {
        return query.hashCode()
      }


      /**
       * The braces in ${query} are equivalent to $query. The query is rendered by its own
       * toString.
       */
      override fun toString(): String {
        return "TimelineKey(rankedCommunityTimelineHome=${query})"
      }

      companion object
    }

    /**
     * The moderator variant of RankedCommunityTimelineHome. It has the same query type but never
     * equals it.
     */
    @Serializable(with = RankedCommunityTimelineHomeForModeratorSerializer::class)
    class RankedCommunityTimelineHomeForModerator(
      val query: RankedTimelineQuery,
    ) : TimelineKey() {
        internal constructor(seen: Int, query: RankedTimelineQuery?) : this(requireElement(seen, 0x1, query, RankedCommunityTimelineHomeForModeratorSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is RankedCommunityTimelineHomeForModerator -> return false
        }

        if (query != other.query) return false

        return true
      }


      override fun hashCode(): Int {
        return query.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(rankedCommunityTimelineHomeForModerator=${query})"
      }

      companion object
    }

    /**
     * Keyed by a list id Long. RankedListTimeline(9) and MembersTimeline(9) both hash to 9 but are
     * never equal.
     */
    @Serializable(with = RankedListTimelineSerializer::class)
    class RankedListTimeline(
      val listId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, listId: Long?) : this(requireElement(seen, 0x1, listId, RankedListTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is RankedListTimeline -> return false
        }

        if (listId != other.listId) return false

        return true
      }


      override fun hashCode(): Int {
        return listId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(rankedListTimeline=${listId})"
      }

      companion object
    }

    /**
     * A placeholder key with a seen1 constructor and hand-written identity-based equality on the
     * placeholder.
     */
    @Serializable(with = ReadTweetsTimelineSerializer::class)
    class ReadTweetsTimeline(
      val value: Void,
    ) : TimelineKey() {
        internal constructor(seen1: Int, value: Void?) : this(requireElement(seen1, 0x1, value, ReadTweetsTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is ReadTweetsTimeline -> return false
        }

        if (value != other.value) return false

        return true
      }


      override fun hashCode(): Int {
        return value.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(readTweetsTimeline=${value})"
      }

      companion object
    }

    /**
     * Keyed by a tweet id. RetweetersTimeline(-1) hashes to 0, the same as RetweetersTimeline(0),
     * but the two are not equal.
     */
    @Serializable(with = RetweetersTimelineSerializer::class)
    class RetweetersTimeline(
      val tweetId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, tweetId: Long?) : this(requireElement(seen, 0x1, tweetId, RetweetersTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is RetweetersTimeline -> return false
        }

        if (tweetId != other.tweetId) return false

        return true
      }


      override fun hashCode(): Int {
        return tweetId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(retweetersTimeline=${tweetId})"
      }

      companion object
    }

    @Serializable(with = RitoActionedTweetsTimelineSerializer::class)
    class RitoActionedTweetsTimeline(
      val tweetId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, tweetId: Long?) : this(requireElement(seen, 0x1, tweetId, RitoActionedTweetsTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is RitoActionedTweetsTimeline -> return false
        }

        if (tweetId != other.tweetId) return false

        return true
      }


      override fun hashCode(): Int {
        return tweetId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(ritoActionedTweetsTimeline=${tweetId})"
      }

      companion object
    }

    /**
     * The Void-keyed member of the Rito classes. The other two Rito classes take a tweet id.
     */
    @Serializable(with = RitoFlaggedAccountsTimelineSerializer::class)
    class RitoFlaggedAccountsTimeline(
      val value: Void,
    ) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, RitoFlaggedAccountsTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is RitoFlaggedAccountsTimeline -> return false
        }

        if (value != other.value) return false

        return true
      }


      override fun hashCode(): Int {
        return value.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(ritoFlaggedAccountsTimeline=${value})"
      }

      companion object
    }

    @Serializable(with = RitoFlaggedTweetsTimelineSerializer::class)
    class RitoFlaggedTweetsTimeline(
      val tweetId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, tweetId: Long?) : this(requireElement(seen, 0x1, tweetId, RitoFlaggedTweetsTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is RitoFlaggedTweetsTimeline -> return false
        }

        if (tweetId != other.tweetId) return false

        return true
      }


      override fun hashCode(): Int {
        return tweetId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(ritoFlaggedTweetsTimeline=${tweetId})"
      }

      companion object
    }

    /**
     * Matches NuxTopicsPickerTimeline in shape, but the class checks keep the two apart.
     */
    @Serializable(with = RuxTopicsPickerTimelineSerializer::class)
    class RuxTopicsPickerTimeline(
      val topicId: TopicId,
    ) : TimelineKey() {
        internal constructor(seen: Int, topicId: TopicId?) : this(requireElement(seen, 0x1, topicId, RuxTopicsPickerTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is RuxTopicsPickerTimeline -> return false
        }

        if (topicId != other.topicId) return false

        return true
      }


      override fun hashCode(): Int {
        return topicId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(ruxTopicsPickerTimeline=${topicId})"
      }

      companion object
    }

    /**
     * A Long-keyed plain class without a seen constructor. Its V2 below has the same layout.
     */
    @Serializable(with = SelfViewFavoritesByTimeTimelineSerializer::class)
    class SelfViewFavoritesByTimeTimeline(
      val userId: Long,
    ) : TimelineKey() {
      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is SelfViewFavoritesByTimeTimeline -> return false
        }

        if (userId != other.userId) return false

        return true
      }


      override fun hashCode(): Int {
        return userId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(selfViewFavoritesByTimeTimeline=${userId})"
      }

      companion object
    }

    @Serializable(with = SelfViewFavoritesByTimeTimelineV2Serializer::class)
    class SelfViewFavoritesByTimeTimelineV2(
      val userId: Long,
    ) : TimelineKey() {
      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is SelfViewFavoritesByTimeTimelineV2 -> return false
        }

        if (userId != other.userId) return false

        return true
      }


      override fun hashCode(): Int {
        return userId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(selfViewFavoritesByTimeTimelineV2=${userId})"
      }

      companion object
    }

    /**
     * A placeholder key with no seen constructor.
     */
    @Serializable(with = ShoppingHomeSerializer::class)
    class ShoppingHome(
      val value: Void,
    ) : TimelineKey() {
      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is ShoppingHome -> return false
        }

        if (value != other.value) return false

        return true
      }


      override fun hashCode(): Int {
        return value.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(shoppingHome=${value})"
      }

      companion object
    }

    /**
     * Keyed by a tweet id with a seen constructor. Equality compares only tweetId.
     */
    @Serializable(with = SimilarPostsTimelineSerializer::class)
    class SimilarPostsTimeline(
      val tweetId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, tweetId: Long?) : this(requireElement(seen, 0x1, tweetId, SimilarPostsTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is SimilarPostsTimeline -> return false
        }

        if (tweetId != other.tweetId) return false

        return true
      }


      override fun hashCode(): Int {
        return tweetId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(similarPostsTimeline=${tweetId})"
      }

      companion object
    }

    /**
     * SimilarToRecommendationsTimeline and SmartBlockingTimeline are placeholder plain classes
     * without seen constructors.
     */
    @Serializable(with = SimilarToRecommendationsTimelineSerializer::class)
    class SimilarToRecommendationsTimeline(
      val value: Void,
    ) : TimelineKey() {
      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is SimilarToRecommendationsTimeline -> return false
        }

        if (value != other.value) return false

        return true
      }


      override fun hashCode(): Int {
        return value.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(similarToRecommendationsTimeline=${value})"
      }

      companion object
    }

    @Serializable(with = SmartBlockingTimelineSerializer::class)
    class SmartBlockingTimeline(
      val value: Void,
    ) : TimelineKey() {
      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is SmartBlockingTimeline -> return false
        }

        if (value != other.value) return false

        return true
      }


      override fun hashCode(): Int {
        return value.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(smartBlockingTimeline=${value})"
      }

      companion object
    }

    /**
     * A placeholder key that, unlike ShoppingHome, accepts construction through requireElement.
     */
    @Serializable(with = SpaceHostsTimelineSerializer::class)
    class SpaceHostsTimeline(
      val value: Void,
    ) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, SpaceHostsTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is SpaceHostsTimeline -> return false
        }

        if (value != other.value) return false

        return true
      }


      override fun hashCode(): Int {
        return value.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(spaceHostsTimeline=${value})"
      }

      companion object
    }

    /**
     * SubscribersTimeline and SubscriptionsTimeline both take a userId and a seen constructor.
     * They are distinguished only by class.
     */
    @Serializable(with = SubscribersTimelineSerializer::class)
    class SubscribersTimeline(
      val userId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, SubscribersTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is SubscribersTimeline -> return false
        }

        if (userId != other.userId) return false

        return true
      }


      override fun hashCode(): Int {
        return userId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(subscribersTimeline=${userId})"
      }

      companion object
    }

    @Serializable(with = SubscriptionsTimelineSerializer::class)
    class SubscriptionsTimeline(
      val userId: Long,
    ) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, SubscriptionsTimelineSerializer.descriptor))

      override fun equals(other: Any?): Boolean {
        when {
          this === other -> return true
          other !is SubscriptionsTimeline -> return false
        }

        if (userId != other.userId) return false

        return true
      }


      override fun hashCode(): Int {
        return userId.hashCode()
      }


      override fun toString(): String {
        return "TimelineKey(subscriptionsTimeline=${userId})"
      }

      companion object
    }

    /**
     * The remaining subclasses are data classes without toString overrides or companions, so they
     * print as SuperFollowProfileTimeline(userId=...) and the like.
     */
    @Serializable(with = SuperFollowProfileTimelineSerializer::class)
    data class SuperFollowProfileTimeline(val userId: Long) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, SuperFollowProfileTimelineSerializer.descriptor))
    }

    @Serializable(with = SuperFollowersTimelineSerializer::class)
    data class SuperFollowersTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, SuperFollowersTimelineSerializer.descriptor))
    }

    /**
     * Keyed by a userId with no seen constructor.
     */
    @Serializable(with = SuperLikersTimelineSerializer::class)
    data class SuperLikersTimeline(val userId: Long) : TimelineKey()

    @Serializable(with = TopPeopleModuleTimelineSerializer::class)
    data class TopPeopleModuleTimeline(val query: SearchQuery) : TimelineKey() {
        internal constructor(seen: Int, query: SearchQuery?) : this(requireElement(seen, 0x1, query, TopPeopleModuleTimelineSerializer.descriptor))
    }

    @Serializable(with = TopSearchTimelineSerializer::class)
    data class TopSearchTimeline(val query: SearchQuery) : TimelineKey() {
        internal constructor(seen: Int, query: SearchQuery?) : this(requireElement(seen, 0x1, query, TopSearchTimelineSerializer.descriptor))
    }

    /**
     * Keyed by a NearbyTimeline value. Equality is whatever NearbyTimeline's equals gives.
     */
    @Serializable(with = TopicNearbyTimelineSerializer::class)
    data class TopicNearbyTimeline(val nearby: NearbyTimeline) : TimelineKey()

    @Serializable(with = TopicTimelineSerializer::class)
    data class TopicTimeline(val topicId: TopicId) : TimelineKey() {
        internal constructor(seen: Int, topicId: TopicId?) : this(requireElement(seen, 0x1, topicId, TopicTimelineSerializer.descriptor))
    }

    @Serializable(with = TopicTimelineWithHeaderSerializer::class)
    data class TopicTimelineWithHeader(val topicId: TopicId) : TimelineKey() {
        internal constructor(seen: Int, topicId: TopicId?) : this(requireElement(seen, 0x1, topicId, TopicTimelineWithHeaderSerializer.descriptor))
    }

    /**
     * Its TopicId property is named value rather than topicId, unlike TopicTimeline and
     * TopicTimelineWithHeader just above.
     */
    @Serializable(with = TopicsPickerTimelineKeySerializer::class)
    data class TopicsPickerTimeline(val value: TopicId) : TimelineKey() {
        internal constructor(seen: Int, value: TopicId?) : this(requireElement(seen, 0x1, value, TopicsPickerTimelineKeySerializer.descriptor))
    }

    /**
     * String-keyed with a seen constructor. TrendTimeline("a") == TrendTimeline("a") holds,
     * because strings compare by content.
     */
    @Serializable(with = TrendTimelineSerializer::class)
    data class TrendTimeline(val value: String) : TimelineKey() {
        internal constructor(seen: Int, value: String?) : this(requireElement(seen, 0x1, value, TrendTimelineSerializer.descriptor))
    }

    @Serializable(with = TrendingExploreMixerTimelineSerializer::class)
    data class TrendingExploreMixerTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen1: Int, value: Void?) : this(requireElement(seen1, 0x1, value, TrendingExploreMixerTimelineSerializer.descriptor))
    }

    @Serializable(with = TvHomeVideoMixerTimelineSerializer::class)
    data class TvHomeVideoMixerTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen1: Int, value: Void?) : this(requireElement(seen1, 0x1, value, TvHomeVideoMixerTimelineSerializer.descriptor))
    }

    @Serializable(with = TweetEditHistoryTimelineSerializer::class)
    data class TweetEditHistoryTimeline(val tweetId: Long) : TimelineKey() {
        internal constructor(seen: Int, tweetId: Long?) : this(requireElement(seen, 0x1, tweetId, TweetEditHistoryTimelineSerializer.descriptor))
    }

    @Serializable(with = TweetSocialProofTimelineSerializer::class)
    data class TweetSocialProofTimeline(val tweetId: Long) : TimelineKey() {
        internal constructor(seen: Int, tweetId: Long?) : this(requireElement(seen, 0x1, tweetId, TweetSocialProofTimelineSerializer.descriptor))
    }

    /**
     * Keyed by a whole TweetSocialProof value, where TweetSocialProofTimeline takes only a tweet
     * id. The two versions are separate classes.
     */
    @Serializable(with = TweetSocialProofTimelineV2Serializer::class)
    data class TweetSocialProofTimelineV2(val tweetSocialProof: TweetSocialProof) : TimelineKey() {
        internal constructor(seen: Int, tweetSocialProof: TweetSocialProof?) : this(requireElement(seen, 0x1, tweetSocialProof, TweetSocialProofTimelineV2Serializer.descriptor))
    }

    @Serializable(with = UserCreatorSubscriptionsTimelineSerializer::class)
    data class UserCreatorSubscriptionsTimeline(val userId: Long) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, UserCreatorSubscriptionsTimelineSerializer.descriptor))
    }

    @Serializable(with = UserSocialProofTimelineSerializer::class)
    data class UserSocialProofTimeline(val userId: Long) : TimelineKey()

    /**
     * Keyed by a UserSocialProof, with no seen constructor, unlike the userId-keyed
     * UserSocialProofTimeline.
     */
    @Serializable(with = UserSocialProofTimelineV2Serializer::class)
    data class UserSocialProofTimelineV2(val userSocialProof: UserSocialProof) : TimelineKey()

    @Serializable(with = UserSubscribersTimelineSerializer::class)
    data class UserSubscribersTimeline(val userId: Long) : TimelineKey()

    @Serializable(with = VideosSearchTimelineSerializer::class)
    data class VideosSearchTimeline(val query: SearchQuery) : TimelineKey() {
        internal constructor(seen: Int, query: SearchQuery?) : this(requireElement(seen, 0x1, query, VideosSearchTimelineSerializer.descriptor))
    }

    /**
     * VitFollowersTimeline has a seen constructor and VitFollowingTimeline below does not. Both
     * carry only a Void placeholder.
     */
    @Serializable(with = VitFollowersTimelineSerializer::class)
    data class VitFollowersTimeline(val value: Void) : TimelineKey() {
        internal constructor(seen: Int, value: Void?) : this(requireElement(seen, 0x1, value, VitFollowersTimelineSerializer.descriptor))
    }

    @Serializable(with = VitFollowingTimelineSerializer::class)
    data class VitFollowingTimeline(val value: Void) : TimelineKey()

    /**
     * The last nested case: a userId-keyed data class validated through requireElement with its
     * own descriptor.
     */
    @Serializable(with = WebSidebarTtfTimelineSerializer::class)
    data class WebSidebarTtfTimeline(val userId: Long) : TimelineKey() {
        internal constructor(seen: Int, userId: Long?) : this(requireElement(seen, 0x1, userId, WebSidebarTtfTimelineSerializer.descriptor))
    }
}

@Serializable
@SerialName("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.Unknown")
object UnknownTimelineKey : TimelineKey()
