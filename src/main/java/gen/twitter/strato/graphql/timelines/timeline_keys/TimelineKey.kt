package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

/**
 * Each variant compares equal only to the same variant with an equal payload, so two keys of
 * different variants never match even when they carry the same id.
 */
sealed class TimelineKey {

    @Serializable
    class MembershipsTimeline(
        public val userId: Long
    ) : TimelineKey() {

        /**
         * Keys with the same userId but different variants, such as MembershipsTimeline(5) and
         * OwnershipsTimeline(5), stay unequal because of the type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MembershipsTimeline) return false

            return userId == other.userId
        }

        override fun hashCode(): Int {
            // Long.hashCode folds the high and low 32 bits together, so distinct ids can share a
            // hash, but equals still tells them apart.
            return userId.hashCode()
        }

        override fun toString(): String {
            // The output names the variant and its payload, for example
            // "TimelineKey(membershipsTimeline=42)" for userId 42; it is not the serialized form.
            return "TimelineKey(membershipsTimeline=$userId)"
        }
    }

    @Serializable
    class OwnershipsTimeline(
        public val userId: Long
    ) : TimelineKey() {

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
     * Unlike the id-keyed variants, this one is keyed by a String; equality is content equality,
     * so case and whitespace differences give distinct keys.
     */
    @Serializable
    class NftOwnersTimeline(
        public val value: String
    ) : TimelineKey() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NftOwnersTimeline) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "TimelineKey(nftOwnersTimeline=$value)"
        }
    }

    @Serializable
    class MembersTimeline(
        public val listId: Long
    ) : TimelineKey() {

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
     * A Nothing? field can only ever hold null, so every MutingTimeline equals every other
     * MutingTimeline and all share one hash code.
     */
    @Serializable
    class MutingTimeline(
        public val placeholder: Nothing?
    ) : TimelineKey() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MutingTimeline) return false

            // Both sides are always null here, so this check never fails; equality reduces to the
            // type check above.
            if (placeholder != other.placeholder) return false

            return true
        }

        override fun hashCode(): Int {
            // Calling hashCode on a null receiver is allowed in Kotlin and yields 0, so every
            // instance of this variant hashes to 0.
            return placeholder.hashCode()
        }

        override fun toString(): String {
            // The placeholder is always null, so this always renders as
            // "TimelineKey(mutingTimeline=null)".
            return "TimelineKey(mutingTimeline=$placeholder)"
        }
    }

    /**
     * Equality and hashing defer to TopicId's own equals and hashCode, so these keys are only as
     * stable as that type's implementation.
     */
    @Serializable
    class NuxCategoryPickerTimeline(
        public val topicId: TopicId
    ) : TimelineKey() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NuxCategoryPickerTimeline) return false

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
     * Equality and hashing defer to SearchQuery, so two searches are the same key only if
     * SearchQuery considers them equal.
     */
    @Serializable
    class PeopleSearchTimeline(
        public val query: SearchQuery
    ) : TimelineKey() {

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

    @Serializable
    class ModeratedTweetTimeline(
        public val userId: Long
    ) : TimelineKey() {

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
     * Like MutingTimeline, this variant carries no data: its only field is always null, so all
     * instances are interchangeable as map or set keys.
     */
    @Serializable
    class NuxUserRecommendationsTimeline(
        public val placeholder: Nothing?
    ) : TimelineKey() {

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
     * Carries no data; all instances are equal and hash to 0.
     */
    @Serializable
    class NuxPymkCategoryUserRecommendationsTimeline(
        public val placeholder: Nothing?
    ) : TimelineKey() {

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

    @Serializable
    class NuxSingleInterestCategoryUserRecommendationsTimeline(
        public val topicId: TopicId
    ) : TimelineKey() {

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
     * Carries no data; all instances are equal and hash to 0.
     */
    @Serializable
    class NuxForYouCategoryUserRecommendationsTimeline(
        public val placeholder: Nothing?
    ) : TimelineKey() {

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
     * Carries no data; all instances are equal and hash to 0.
     */
    @Serializable
    class NuxGeoCategoryUserRecommendationsTimeline(
        public val placeholder: Nothing?
    ) : TimelineKey() {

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

    @Serializable
    class NuxTopicsPickerTimeline(
        public val topicId: TopicId
    ) : TimelineKey() {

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

    @Serializable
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

    @Serializable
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
     * Carries no data, unlike NotInterestedTopicsTimeline, which is keyed by a user id; all
     * instances of this one are equal and hash to 0.
     */
    @Serializable
    class NotInterestedTopicsMeTimeline(
        public val placeholder: Nothing?
    ) : TimelineKey() {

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
}
