/*
 * Maps an integer kind to one value, chosen or built on each call to invoke, which the caller
 * receives as Any and must cast to the expected type. Most kinds yield kotlinx.serialization
 * serializers: a generated class serializer, shared serializer objects, collection serializers
 * over String or Long elements, object serializers for singletons, and two sealed-class
 * serializers that pair each subclass with its serializer by array position. The remaining kinds
 * return a new ConfigBuilderHolder or the result of a factory call on another type. Because the
 * class is a Function0<Any>, an instance can be passed wherever a () -> Any is expected, such as
 * Kotlin's lazy, which would call invoke once and keep the result. This class caches nothing.
 */
package app.serialization

import app.lists.ConfigBuilder
import app.timeline.serializers.AllSubscribedListsTimelineSerializer
import app.timeline.serializers.AlphaSampleMixerTimelineSerializer
import app.timeline.serializers.ArticleTimelineKeySerializer
import app.timeline.serializers.ArticleTweetsTimelineKeySerializer
import app.timeline.serializers.BetaSampleMixerTimelineKeySerializer
import app.timeline.serializers.BirdwatchRankedGlobalTimelineSerializer
import app.timeline.serializers.BlockingTimelineSerializer
import app.timeline.serializers.BlueVerifiedFollowersTimelineSerializer
import app.timeline.serializers.BonusFollowTimelineSerializer
import app.timeline.serializers.BookmarkCollectionTimelineSerializer
import app.timeline.serializers.BookmarkTimelineSerializer
import app.timeline.serializers.BookmarkTimelineV2Serializer
import app.timeline.serializers.BookmarksByTimeTimelineSerializer
import app.timeline.serializers.BusinessProfileTeamTimelineSerializer
import app.timeline.serializers.CarouselImmersiveVideoExploreMixerTimelineSerializer
import app.timeline.serializers.CommerceShopTimelineSerializer
import app.timeline.serializers.CommunitiesTimelineSerializer
import app.timeline.serializers.CommunityAboutTimelineSerializer
import app.timeline.serializers.CommunityDiscoveryModuleSerializer
import app.timeline.serializers.CommunityDiscoveryTimelineSerializer
import app.timeline.serializers.CommunityFilteredTimelineSerializer2
import app.timeline.serializers.CommunityLatestSearchTimelineSerializer
import app.timeline.serializers.CommunityLoggedOutTimelineSerializer
import app.timeline.serializers.CommunityMediaLoggedOutTimelineSerializer
import app.timeline.serializers.CommunityMediaTimelineSerializer
import app.timeline.serializers.CommunityMediaTimelineForModeratorSerializer
import app.timeline.serializers.CommunityMembersTimelineSerializer
import app.timeline.serializers.CommunityMembershipsTimelineSerializer
import app.timeline.serializers.CommunityModeratorsTimelineSerializer
import app.timeline.serializers.CommunityTimelineSerializer
import app.timeline.serializers.CommunityTimelineForModeratorKeySerializer
import app.timeline.serializers.CommunityTimelineHomeSerializer
import app.timeline.serializers.CommunityTimelineHomeForModeratorSerializer
import app.timeline.serializers.ConnectTabTimelineSerializer
import app.timeline.serializers.ContentControlsStaticTimelineSerializer
import app.timeline.serializers.ContentControlsTimelineSerializer
import app.timeline.serializers.CreatorSubscriptionsTimelineSerializer
import app.timeline.serializers.CuratedAccountsPacksTimelineSerializer
import app.timeline.serializers.DebugFixtureTimelineSerializer
import app.timeline.serializers.DigestNotificationMixerTimelineSerializer
import app.timeline.serializers.DmMutingTimelineSerializer
import app.timeline.serializers.FavoritersTimelineSerializer
import app.timeline.serializers.FavoritesByTimeTimelineSerializer
import app.timeline.serializers.FavoritesByTimeTimelineV2Serializer
import app.timeline.serializers.FollowSearchTimelineSerializer
import app.timeline.serializers.FollowedTopicsMeTimelineSerializer
import app.timeline.serializers.FollowedTopicsOtherTimelineSerializer
import app.timeline.serializers.FollowedTopicsTimelineSerializer
import app.timeline.serializers.FollowersTimelineSerializer
import app.timeline.serializers.FollowingTimelineSerializer
import app.timeline.serializers.ForYouExploreMixerTimelineSerializer
import app.timeline.serializers.FriendsFollowingTimelineSerializer
import app.timeline.serializers.HomeLatestTimelineSerializer
import app.timeline.serializers.HomeLatestTimelineV2Serializer
import app.timeline.serializers.HomeTimelineSerializer
import app.timeline.serializers.HomeTimelineV2KeySerializer
import app.timeline.serializers.ImmersiveViewerExploreMixerTimelineSerializer
import app.timeline.serializers.ImportedBlockingTimelineSerializer
import app.timeline.serializers.IncomingFollowRequestsTimelineSerializer
import app.timeline.serializers.LatestSearchTimelineSerializer
import app.timeline.serializers.ListCreationRecommendedUsersTimelineSerializer
import app.timeline.serializers.ListDiscoveryListMixerTimelineSerializer
import app.timeline.serializers.ListDiscoveryTimelineSerializer
import app.timeline.serializers.ListEditRecommendedUsersTimelineSerializer
import app.timeline.serializers.ListManagementTimelineSerializer
import app.timeline.serializers.ListRecommendationsTimelineSerializer
import app.timeline.serializers.ListSearchTimelineSerializer
import app.timeline.serializers.ListTimelineSerializer
import app.timeline.serializers.LoggedOutImmersiveExploreMixerTimelineSerializer
import app.timeline.serializers.MediaSearchTimelineSerializer
import app.timeline.serializers.MediaTimelineSerializer
import app.timeline.serializers.MediaTimelineV2Serializer
import app.timeline.serializers.MembersTimelineSerializer
import app.timeline.serializers.MembershipsTimelineSerializer
import app.timeline.serializers.ModeratedTweetTimelineSerializer
import app.timeline.serializers.MutingTimelineSerializer
import app.timeline.serializers.NftOwnersTimelineSerializer
import app.timeline.serializers.NotInterestedTopicsMeTimelineSerializer
import app.timeline.serializers.NotInterestedTopicsTimelineSerializer
import app.timeline.serializers.NoteworthyAccountsTimelineSerializer
import app.timeline.serializers.NuxCategoryPickerTimelineSerializer
import app.timeline.serializers.NuxForYouCategoryUserRecommendationsTimelineKeySerializer
import app.timeline.serializers.NuxGeoCategoryUserRecommendationsTimelineSerializer
import app.timeline.serializers.NuxPymkCategoryUserRecommendationsTimelineSerializer
import app.timeline.serializers.NuxSingleInterestCategoryUserRecommendationsTimelineSerializer
import app.timeline.serializers.NuxTopicsPickerTimelineSerializer
import app.timeline.serializers.NuxUserRecommendationsTimelineSerializer
import app.timeline.serializers.OwnershipsTimelineSerializer
import app.timeline.serializers.PeopleSearchTimelineSerializer
import app.timeline.serializers.PhotosSearchTimelineSerializer
import app.timeline.serializers.PodcastSocialProofTimelineSerializer
import app.timeline.serializers.ProfileAboutTimelineSerializer
import app.timeline.serializers.ProfileArticlesTimelineSerializer
import app.timeline.serializers.ProfileHighlightsTimelineSerializer
import app.timeline.serializers.ProfileSpaceTimelineSerializer
import app.timeline.serializers.ProfileTimelineSerializer
import app.timeline.serializers.ProfileTimelineV2Serializer
import app.timeline.serializers.ProfileTweetsAndRepliesTimelineSerializer
import app.timeline.serializers.ProfileTweetsTimelineSerializer
import app.timeline.serializers.ProfileViewerExploreMixerTimelineSerializer
import app.timeline.serializers.ProfileWithRepliesTimelineSerializer
import app.timeline.serializers.ProfileWithRepliesTimelineV2Serializer
import app.timeline.serializers.PromotableTweetsTimelineSerializer
import app.timeline.serializers.RankedCommunitiesTimelineSerializer
import app.timeline.serializers.RankedCommunityLoggedOutTimelineSerializer
import app.timeline.serializers.RankedCommunityTimelineSerializer
import app.timeline.serializers.RankedCommunityTimelineForModeratorSerializer
import app.timeline.serializers.RankedCommunityTimelineHomeKeySerializer
import app.timeline.serializers.RankedCommunityTimelineHomeForModeratorSerializer
import app.timeline.serializers.RankedListTimelineSerializer
import app.timeline.serializers.ReadTweetsTimelineSerializer
import app.timeline.serializers.RetweetersTimelineSerializer
import app.timeline.serializers.RitoActionedTweetsTimelineSerializer
import app.timeline.serializers.RitoFlaggedAccountsTimelineSerializer
import app.timeline.serializers.RitoFlaggedTweetsTimelineSerializer
import app.timeline.serializers.RuxTopicsPickerTimelineSerializer
import app.timeline.serializers.SelfViewFavoritesByTimeTimelineSerializer
import app.timeline.serializers.SelfViewFavoritesByTimeTimelineV2Serializer
import app.timeline.serializers.ShoppingHomeSerializer
import app.timeline.serializers.SimilarPostsTimelineSerializer
import app.timeline.serializers.SimilarToRecommendationsTimelineSerializer
import app.timeline.serializers.SmartBlockingTimelineSerializer
import app.timeline.serializers.SpaceHostsTimelineSerializer
import app.timeline.serializers.SubscribersTimelineSerializer
import app.timeline.serializers.SubscriptionsTimelineSerializer
import app.timeline.serializers.SuperFollowProfileTimelineSerializer
import app.timeline.serializers.SuperFollowersTimelineSerializer
import app.timeline.serializers.SuperLikersTimelineSerializer
import app.timeline.serializers.TopPeopleModuleTimelineSerializer
import app.timeline.serializers.TopSearchTimelineSerializer
import app.timeline.serializers.TopicNearbyTimelineSerializer
import app.timeline.serializers.TopicTimelineSerializer
import app.timeline.serializers.TopicTimelineWithHeaderSerializer
import app.timeline.serializers.TopicsPickerTimelineKeySerializer
import app.timeline.serializers.TrendTimelineSerializer
import app.timeline.serializers.TrendingExploreMixerTimelineSerializer
import app.timeline.serializers.TvHomeVideoMixerTimelineSerializer
import app.timeline.serializers.TweetEditHistoryTimelineSerializer
import app.timeline.serializers.TweetSocialProofTimelineSerializer
import app.timeline.serializers.TweetSocialProofTimelineV2Serializer
import app.timeline.serializers.UserCreatorSubscriptionsTimelineSerializer
import app.timeline.serializers.UserSocialProofTimelineSerializer
import app.timeline.serializers.UserSocialProofTimelineV2Serializer
import app.timeline.serializers.UserSubscribersTimelineSerializer
import app.timeline.serializers.VideosSearchTimelineSerializer
import app.timeline.serializers.VitFollowersTimelineSerializer
import app.timeline.serializers.VitFollowingTimelineSerializer
import app.timeline.serializers.WebSidebarTtfTimelineSerializer
import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType
import gen.twitter.strato.graphql.timelines.articles.ArticleTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.CommunityFilteredTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.TweetSocialProof
import gen.twitter.strato.graphql.timelines.timeline_keys.UnknownTimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.UserSocialProof
import grok.userprofile.CallMetadata
import pellevo.`RunCodeResponse$Companion$ADAPTER$1`
import melbedor.`AssetMetadata$Companion$ADAPTER$1`
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlin.reflect.KClass
import units.UnitSerializer
import recurrence.AgeVerificationAction
import recurrence.DailyRecurrenceCompanion
import recurrence.FeatureGate
import recurrence.MonthlyRecurrenceCompanion
import recurrence.PodcastSocialProofSerializer
import recurrence.Recurrence
import recurrence.RecurrenceUnit
import recurrence.WeeklyRecurrenceCompanion
import recurrence.YearlyRecurrenceCompanion
import userprofile.AnonUserProfile
import userprofile.LoggedInUserProfileData
import userprofile.LoggedInUserProfileDataSerializer
import userprofile.UserProfileData
import config.ConfigBuilderHolder

// Each kind supplies one lazily created value (mostly serializers) for a different owner.
class SerializerSupplier(
    val kind: Int,
) : Function0<Any> {
    /**
     * Dispatches on kind alone, and kind is a val, so one instance always yields the same kind of
     * value. Branches that call constructors (kinds 3, 4, 6, 7, 8, 9, 10 and 11) make new objects
     * on every call, so two calls on one instance return different but equivalent objects. Kind 1
     * returns the same reference each time.
     */
    override fun `invoke`(): Any {
        // Any Int outside 0 to 12, negative values included, skips the numbered branches and
        // reaches else, so an unexpected kind returns the AssetMetadata adapter result instead of
        // failing. For example, kind 13 and kind -1 both land there.
        when (kind) {
          // Kind 0 returns the serializer that ArticleListSeedType's companion exposes through
          // serializer(), the accessor generated for serializable classes.
          0 -> {
            val articleTimelineCompanion:ArticleTimeline.Companion = ArticleTimeline.Companion
            return ArticleListSeedType.Companion.serializer()
          }
          // Kind 1 returns UnitSerializer by reference rather than constructing one, so every call
          // and every caller receive the same object.
          1 -> {
            val recurrenceUnitCompanion:RecurrenceUnit.Companion = RecurrenceUnit.Companion
            return UnitSerializer
          }
          // Kind 2 packs seven values, each typed as Recurrence, into a new array in the order
          // written, hands it to Ja.b_2.D and returns that call's result unchanged. Any entry
          // added here must also be a Recurrence, or the array literal will not compile.
          2 -> return Ja.b_2.D(arrayOf<Recurrence>(WeeklyRecurrenceCompanion,
                  MonthlyRecurrenceCompanion, DailyRecurrenceCompanion,
                  PodcastSocialProofSerializer, FeatureGate, AgeVerificationAction,
                  YearlyRecurrenceCompanion))
          // Kind 3 wraps the CallMetadata singleton in an ObjectSerializer. Such a serializer
          // encodes the object as an empty structure under the given serial name. When decoding,
          // it reads that structure and hands back the very instance passed here, so no new
          // CallMetadata is ever created.
          3 -> {
            val instance:CallMetadata = CallMetadata
            val annotations:Array<Annotation> = emptyArray<Annotation>()
            // The first argument becomes the descriptor's serial name. Formats that record type
            // names write this string, so it must stay stable for stored data to read back.
            return ObjectSerializer("com.x.grok.history.settings.userprofile.GrokUserProfileComponent.Event.SaveClicked",
                    instance, annotations)
          }
          // Kind 4 builds a polymorphic serializer for the sealed base UserProfileData with two
          // concrete cases. The subclass array and the serializer array are paired by index:
          // AnonUserProfile at index 0 goes with the ObjectSerializer, and LoggedInUserProfileData
          // at index 1 goes with LoggedInUserProfileDataSerializer. SealedClassSerializer requires
          // both arrays to have the same length and throws IllegalArgumentException on a mismatch
          // when constructed.
          4 -> {
            val baseClass:KClass<UserProfileData> = UserProfileData::class
            // The order here must match the serializers array below. Swapping only one side would
            // pair each class with the other class's serializer.
            val subclasses:Array<KClass<out UserProfileData>> = arrayOf<KClass<out UserProfileData>>(AnonUserProfile::class, LoggedInUserProfileData::class)
            // AnonUserProfile is a singleton, so its serializer is an ObjectSerializer. The
            // encoded form carries only the type tag, and decoding returns this same instance.
            val anonProfile:AnonUserProfile = AnonUserProfile
            val annotations:Array<Annotation> = emptyArray<Annotation>()
            // On encoding, the value's runtime class selects its serializer, and that serializer's
            // serial name is written as the type tag. On decoding, the tag is looked up among the
            // serial names of the serializers given here. For example, a LoggedInUserProfileData
            // value picks index 1 and is tagged with LoggedInUserProfileDataSerializer's serial
            // name, while an input tag that matches neither name fails to decode. Two serializers
            // with the same serial name make the constructor throw.
            val serializers:Array<KSerializer<out UserProfileData>> = arrayOf<KSerializer<out UserProfileData>>(ObjectSerializer("ai.x.subsystem.grok.userprofile.UserProfileData.AnonUserProfile", anonProfile, annotations), LoggedInUserProfileDataSerializer)
            val sealedAnnotations:Array<Annotation> = emptyArray<Annotation>()
            // The serial name passed first names the sealed base itself, and it is what the base
            // descriptor reports. The subclasses are told apart by their own serial names, not by
            // this one.
            val sealedSerializer:SealedClassSerializer<UserProfileData> = SealedClassSerializer<UserProfileData>("ai.x.subsystem.grok.userprofile.UserProfileData", baseClass, subclasses, serializers, sealedAnnotations)
            // Class-level annotations are handed to the constructor, from an empty array, so the
            // sealed serializer carries no extra annotations.
            return sealedSerializer
          }
          // Kind 5 returns the result of A2.f_2.a called with the fixed argument 0.0f, so every
          // call of this kind passes the same input.
          5 -> return A2.f_2.a(0.0f)
          // Kind 6 is not a serializer. Each call creates a new ConfigBuilder and wraps it in a
          // new ConfigBuilderHolder, so holders from separate calls never share a builder, and
          // anything added to one builder is not seen through another.
          6 -> {
            val configBuilder:ConfigBuilder = ConfigBuilder()
            return ConfigBuilderHolder(configBuilder)
          }
          // Kind 7 returns a serializer for a LinkedHashSet of String. Decoding adds elements in
          // input order and drops repeats, so the input ["b", "a", "b"] comes back as a set of two
          // that iterates b then a. Encoding writes the set in its iteration order.
          7 -> {
            val companion:CommunityFilteredTimeline.Companion = CommunityFilteredTimeline.Companion
            // StringSerializer handles only each element. The set serializer adds the surrounding
            // collection structure and the duplicate removal.
            val elementSerializer:StringSerializer = StringSerializer
            return LinkedHashSetSerializer(elementSerializer)
          }
          // Kind 8 builds the sealed serializer for TimelineKey. The two long arrays below are
          // paired strictly by position, as in kind 4. Both are kept in alphabetical order of
          // subclass name, with UnknownTimelineKey placed where Unknown sorts, between
          // TweetSocialProofTimelineV2 and UserCreatorSubscriptionsTimeline. A new key needs its
          // class and its serializer inserted at the same index in both arrays. Inserting into
          // only one array makes the lengths differ, so the constructor throws, and inserting at
          // different indexes pairs later classes with the wrong serializers.
          8 -> {
            val baseClass:KClass<TimelineKey> = TimelineKey::class
            // UnknownTimelineKey is referenced here as a top-level type rather than as a nested
            // TimelineKey member. It must still be a subtype of TimelineKey, as the array's
            // element type requires.
            val subclasses:Array<KClass<out TimelineKey>> = arrayOf<KClass<out TimelineKey>>(TimelineKey.AllSubscribedListsTimeline::class,
                    TimelineKey.AlphaSampleMixerTimeline::class, TimelineKey.ArticleTimeline::class,
                    TimelineKey.ArticleTweetsTimeline::class, TimelineKey.BetaSampleMixerTimeline::class,
                    TimelineKey.BirdwatchRankedGlobalTimeline::class, TimelineKey.BlockingTimeline::class,
                    TimelineKey.BlueVerifiedFollowersTimeline::class, TimelineKey.BonusFollowTimeline::class,
                    TimelineKey.BookmarkCollectionTimeline::class, TimelineKey.BookmarkTimeline::class,
                    TimelineKey.BookmarkTimelineV2::class, TimelineKey.BookmarksByTimeTimeline::class,
                    TimelineKey.BusinessProfileTeamTimeline::class, TimelineKey.CarouselImmersiveVideoExploreMixerTimeline::class,
                    TimelineKey.CommerceShopTimeline::class, TimelineKey.CommunitiesTimeline::class,
                    TimelineKey.CommunityAboutTimeline::class, TimelineKey.CommunityDiscoveryModule::class,
                    TimelineKey.CommunityDiscoveryTimeline::class, TimelineKey.CommunityFilteredTimeline::class,
                    TimelineKey.CommunityLatestSearchTimeline::class, TimelineKey.CommunityLoggedOutTimeline::class,
                    TimelineKey.CommunityMediaLoggedOutTimeline::class, TimelineKey.CommunityMediaTimeline::class,
                    TimelineKey.CommunityMediaTimelineForModerator::class, TimelineKey.CommunityMembersTimeline::class,
                    TimelineKey.CommunityMembershipsTimeline::class, TimelineKey.CommunityModeratorsTimeline::class,
                    TimelineKey.CommunityTimeline::class, TimelineKey.CommunityTimelineForModerator::class,
                    TimelineKey.CommunityTimelineHome::class, TimelineKey.CommunityTimelineHomeForModerator::class,
                    TimelineKey.ConnectTabTimeline::class, TimelineKey.ContentControlsStaticTimeline::class,
                    TimelineKey.ContentControlsTimeline::class, TimelineKey.CreatorSubscriptionsTimeline::class,
                    TimelineKey.CuratedAccountsPacksTimeline::class, TimelineKey.DebugFixtureTimeline::class,
                    TimelineKey.DigestNotificationMixerTimeline::class, TimelineKey.DmMutingTimeline::class,
                    TimelineKey.FavoritersTimeline::class, TimelineKey.FavoritesByTimeTimeline::class,
                    TimelineKey.FavoritesByTimeTimelineV2::class, TimelineKey.FollowSearchTimeline::class,
                    TimelineKey.FollowedTopicsMeTimeline::class, TimelineKey.FollowedTopicsOtherTimeline::class,
                    TimelineKey.FollowedTopicsTimeline::class, TimelineKey.FollowersTimeline::class,
                    TimelineKey.FollowingTimeline::class, TimelineKey.ForYouExploreMixerTimeline::class,
                    TimelineKey.FriendsFollowingTimeline::class, TimelineKey.HomeLatestTimeline::class,
                    TimelineKey.HomeLatestTimelineV2::class, TimelineKey.HomeTimeline::class,
                    TimelineKey.HomeTimelineV2::class, TimelineKey.ImmersiveViewerExploreMixerTimeline::class,
                    TimelineKey.ImportedBlockingTimeline::class, TimelineKey.IncomingFollowRequestsTimeline::class,
                    TimelineKey.LatestSearchTimeline::class, TimelineKey.ListCreationRecommendedUsersTimeline::class,
                    TimelineKey.ListDiscoveryListMixerTimeline::class, TimelineKey.ListDiscoveryTimeline::class,
                    TimelineKey.ListEditRecommendedUsersTimeline::class, TimelineKey.ListManagementTimeline::class,
                    TimelineKey.ListRecommendationsTimeline::class, TimelineKey.ListSearchTimeline::class,
                    TimelineKey.ListTimeline::class, TimelineKey.LoggedOutImmersiveExploreMixerTimeline::class,
                    TimelineKey.MediaSearchTimeline::class, TimelineKey.MediaTimeline::class,
                    TimelineKey.MediaTimelineV2::class, TimelineKey.MembersTimeline::class,
                    TimelineKey.MembershipsTimeline::class, TimelineKey.ModeratedTweetTimeline::class,
                    TimelineKey.MutingTimeline::class, TimelineKey.NftOwnersTimeline::class,
                    TimelineKey.NotInterestedTopicsMeTimeline::class, TimelineKey.NotInterestedTopicsTimeline::class,
                    TimelineKey.NoteworthyAccountsTimeline::class, TimelineKey.NuxCategoryPickerTimeline::class,
                    TimelineKey.NuxForYouCategoryUserRecommendationsTimeline::class, TimelineKey.NuxGeoCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxPymkCategoryUserRecommendationsTimeline::class, TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxTopicsPickerTimeline::class, TimelineKey.NuxUserRecommendationsTimeline::class,
                    TimelineKey.OwnershipsTimeline::class, TimelineKey.PeopleSearchTimeline::class,
                    TimelineKey.PhotosSearchTimeline::class, TimelineKey.PodcastSocialProofTimeline::class,
                    TimelineKey.ProfileAboutTimeline::class, TimelineKey.ProfileArticlesTimeline::class,
                    TimelineKey.ProfileHighlightsTimeline::class, TimelineKey.ProfileSpaceTimeline::class,
                    TimelineKey.ProfileTimeline::class, TimelineKey.ProfileTimelineV2::class,
                    TimelineKey.ProfileTweetsAndRepliesTimeline::class, TimelineKey.ProfileTweetsTimeline::class,
                    TimelineKey.ProfileViewerExploreMixerTimeline::class, TimelineKey.ProfileWithRepliesTimeline::class,
                    TimelineKey.ProfileWithRepliesTimelineV2::class, TimelineKey.PromotableTweetsTimeline::class,
                    TimelineKey.RankedCommunitiesTimeline::class, TimelineKey.RankedCommunityLoggedOutTimeline::class,
                    TimelineKey.RankedCommunityTimeline::class, TimelineKey.RankedCommunityTimelineForModerator::class,
                    TimelineKey.RankedCommunityTimelineHome::class, TimelineKey.RankedCommunityTimelineHomeForModerator::class,
                    TimelineKey.RankedListTimeline::class, TimelineKey.ReadTweetsTimeline::class,
                    TimelineKey.RetweetersTimeline::class, TimelineKey.RitoActionedTweetsTimeline::class,
                    TimelineKey.RitoFlaggedAccountsTimeline::class, TimelineKey.RitoFlaggedTweetsTimeline::class,
                    TimelineKey.RuxTopicsPickerTimeline::class, TimelineKey.SelfViewFavoritesByTimeTimeline::class,
                    TimelineKey.SelfViewFavoritesByTimeTimelineV2::class, TimelineKey.ShoppingHome::class,
                    TimelineKey.SimilarPostsTimeline::class, TimelineKey.SimilarToRecommendationsTimeline::class,
                    TimelineKey.SmartBlockingTimeline::class, TimelineKey.SpaceHostsTimeline::class,
                    TimelineKey.SubscribersTimeline::class, TimelineKey.SubscriptionsTimeline::class,
                    TimelineKey.SuperFollowProfileTimeline::class, TimelineKey.SuperFollowersTimeline::class,
                    TimelineKey.SuperLikersTimeline::class, TimelineKey.TopPeopleModuleTimeline::class,
                    TimelineKey.TopSearchTimeline::class, TimelineKey.TopicNearbyTimeline::class,
                    TimelineKey.TopicTimeline::class, TimelineKey.TopicTimelineWithHeader::class,
                    TimelineKey.TopicsPickerTimeline::class, TimelineKey.TrendTimeline::class,
                    TimelineKey.TrendingExploreMixerTimeline::class, TimelineKey.TvHomeVideoMixerTimeline::class,
                    TimelineKey.TweetEditHistoryTimeline::class, TimelineKey.TweetSocialProofTimeline::class,
                    TimelineKey.TweetSocialProofTimelineV2::class, UnknownTimelineKey::class,
                    TimelineKey.UserCreatorSubscriptionsTimeline::class, TimelineKey.UserSocialProofTimeline::class,
                    TimelineKey.UserSocialProofTimelineV2::class, TimelineKey.UserSubscribersTimeline::class,
                    TimelineKey.VideosSearchTimeline::class, TimelineKey.VitFollowersTimeline::class,
                    TimelineKey.VitFollowingTimeline::class, TimelineKey.WebSidebarTtfTimeline::class)
            // Unlike the other entries, which are referenced serializer objects, the Unknown case
            // gets an ObjectSerializer built here on each call. Decoding its tag yields the
            // UnknownTimelineKey singleton itself.
            val unknownKey:UnknownTimelineKey = UnknownTimelineKey
            val annotations:Array<Annotation> = emptyArray<Annotation>()
            // This serial name is the tag looked up when decoding, so data tagged with it maps
            // back to the Unknown case. It matches the name used in kind 9, so both serializers
            // describe the singleton under the same name.
            val unknownSerializer:ObjectSerializer<UnknownTimelineKey> = ObjectSerializer<UnknownTimelineKey>("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.Unknown", unknownKey, annotations)
            // Each serializer here sits at the same index as its class in subclasses. Entries with
            // differently shaped names, such as CommunityFilteredTimelineSerializer2 or those
            // ending in KeySerializer, still pair by position rather than by name, so their
            // placement alone decides which class they serve.
            val serializers:Array<KSerializer<out TimelineKey>> = arrayOf<KSerializer<out TimelineKey>>(AllSubscribedListsTimelineSerializer,
                    AlphaSampleMixerTimelineSerializer, ArticleTimelineKeySerializer,
                    ArticleTweetsTimelineKeySerializer, BetaSampleMixerTimelineKeySerializer,
                    BirdwatchRankedGlobalTimelineSerializer, BlockingTimelineSerializer,
                    BlueVerifiedFollowersTimelineSerializer, BonusFollowTimelineSerializer,
                    BookmarkCollectionTimelineSerializer, BookmarkTimelineSerializer,
                    BookmarkTimelineV2Serializer, BookmarksByTimeTimelineSerializer,
                    BusinessProfileTeamTimelineSerializer, CarouselImmersiveVideoExploreMixerTimelineSerializer,
                    CommerceShopTimelineSerializer, CommunitiesTimelineSerializer,
                    CommunityAboutTimelineSerializer, CommunityDiscoveryModuleSerializer,
                    CommunityDiscoveryTimelineSerializer, CommunityFilteredTimelineSerializer2,
                    CommunityLatestSearchTimelineSerializer, CommunityLoggedOutTimelineSerializer,
                    CommunityMediaLoggedOutTimelineSerializer, CommunityMediaTimelineSerializer,
                    CommunityMediaTimelineForModeratorSerializer, CommunityMembersTimelineSerializer,
                    CommunityMembershipsTimelineSerializer, CommunityModeratorsTimelineSerializer,
                    CommunityTimelineSerializer, CommunityTimelineForModeratorKeySerializer,
                    CommunityTimelineHomeSerializer, CommunityTimelineHomeForModeratorSerializer,
                    ConnectTabTimelineSerializer, ContentControlsStaticTimelineSerializer,
                    ContentControlsTimelineSerializer, CreatorSubscriptionsTimelineSerializer,
                    CuratedAccountsPacksTimelineSerializer, DebugFixtureTimelineSerializer,
                    DigestNotificationMixerTimelineSerializer, DmMutingTimelineSerializer,
                    FavoritersTimelineSerializer, FavoritesByTimeTimelineSerializer,
                    FavoritesByTimeTimelineV2Serializer, FollowSearchTimelineSerializer,
                    FollowedTopicsMeTimelineSerializer, FollowedTopicsOtherTimelineSerializer,
                    FollowedTopicsTimelineSerializer, FollowersTimelineSerializer,
                    FollowingTimelineSerializer, ForYouExploreMixerTimelineSerializer,
                    FriendsFollowingTimelineSerializer, HomeLatestTimelineSerializer,
                    HomeLatestTimelineV2Serializer, HomeTimelineSerializer, HomeTimelineV2KeySerializer,
                    ImmersiveViewerExploreMixerTimelineSerializer, ImportedBlockingTimelineSerializer,
                    IncomingFollowRequestsTimelineSerializer, LatestSearchTimelineSerializer,
                    ListCreationRecommendedUsersTimelineSerializer, ListDiscoveryListMixerTimelineSerializer,
                    ListDiscoveryTimelineSerializer, ListEditRecommendedUsersTimelineSerializer,
                    ListManagementTimelineSerializer, ListRecommendationsTimelineSerializer,
                    ListSearchTimelineSerializer, ListTimelineSerializer,
                    LoggedOutImmersiveExploreMixerTimelineSerializer, MediaSearchTimelineSerializer,
                    MediaTimelineSerializer, MediaTimelineV2Serializer, MembersTimelineSerializer,
                    MembershipsTimelineSerializer, ModeratedTweetTimelineSerializer,
                    MutingTimelineSerializer, NftOwnersTimelineSerializer,
                    NotInterestedTopicsMeTimelineSerializer, NotInterestedTopicsTimelineSerializer,
                    NoteworthyAccountsTimelineSerializer, NuxCategoryPickerTimelineSerializer,
                    NuxForYouCategoryUserRecommendationsTimelineKeySerializer, NuxGeoCategoryUserRecommendationsTimelineSerializer,
                    NuxPymkCategoryUserRecommendationsTimelineSerializer, NuxSingleInterestCategoryUserRecommendationsTimelineSerializer,
                    NuxTopicsPickerTimelineSerializer, NuxUserRecommendationsTimelineSerializer,
                    OwnershipsTimelineSerializer, PeopleSearchTimelineSerializer,
                    PhotosSearchTimelineSerializer, PodcastSocialProofTimelineSerializer,
                    ProfileAboutTimelineSerializer, ProfileArticlesTimelineSerializer,
                    ProfileHighlightsTimelineSerializer, ProfileSpaceTimelineSerializer,
                    ProfileTimelineSerializer, ProfileTimelineV2Serializer, ProfileTweetsAndRepliesTimelineSerializer,
                    ProfileTweetsTimelineSerializer, ProfileViewerExploreMixerTimelineSerializer,
                    ProfileWithRepliesTimelineSerializer, ProfileWithRepliesTimelineV2Serializer,
                    PromotableTweetsTimelineSerializer, RankedCommunitiesTimelineSerializer,
                    RankedCommunityLoggedOutTimelineSerializer, RankedCommunityTimelineSerializer,
                    RankedCommunityTimelineForModeratorSerializer, RankedCommunityTimelineHomeKeySerializer,
                    RankedCommunityTimelineHomeForModeratorSerializer, RankedListTimelineSerializer,
                    ReadTweetsTimelineSerializer, RetweetersTimelineSerializer, RitoActionedTweetsTimelineSerializer,
                    RitoFlaggedAccountsTimelineSerializer, RitoFlaggedTweetsTimelineSerializer,
                    RuxTopicsPickerTimelineSerializer, SelfViewFavoritesByTimeTimelineSerializer,
                    SelfViewFavoritesByTimeTimelineV2Serializer, ShoppingHomeSerializer,
                    SimilarPostsTimelineSerializer, SimilarToRecommendationsTimelineSerializer,
                    SmartBlockingTimelineSerializer, SpaceHostsTimelineSerializer, SubscribersTimelineSerializer,
                    SubscriptionsTimelineSerializer, SuperFollowProfileTimelineSerializer,
                    SuperFollowersTimelineSerializer, SuperLikersTimelineSerializer, TopPeopleModuleTimelineSerializer,
                    TopSearchTimelineSerializer, TopicNearbyTimelineSerializer, TopicTimelineSerializer,
                    TopicTimelineWithHeaderSerializer, TopicsPickerTimelineKeySerializer,
                    TrendTimelineSerializer, TrendingExploreMixerTimelineSerializer,
                    TvHomeVideoMixerTimelineSerializer, TweetEditHistoryTimelineSerializer,
                    TweetSocialProofTimelineSerializer, TweetSocialProofTimelineV2Serializer,
                    unknownSerializer, UserCreatorSubscriptionsTimelineSerializer, UserSocialProofTimelineSerializer,
                    UserSocialProofTimelineV2Serializer, UserSubscribersTimelineSerializer,
                    VideosSearchTimelineSerializer, VitFollowersTimelineSerializer,
                    VitFollowingTimelineSerializer, WebSidebarTtfTimelineSerializer)
            val sealedAnnotations:Array<Annotation> = emptyArray<Annotation>()
            // The serial name here is the discriminator written for the sealed base, so changing
            // it breaks reading of data already stored under the old name.
            // The class annotations (none) are handed to the constructor, which keeps them as the serializer's list.
            val sealedSerializer:SealedClassSerializer<TimelineKey> = SealedClassSerializer<TimelineKey>("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey", baseClass, subclasses, serializers, sealedAnnotations)
            // The result is returned without caching, so each call with kind 8 rebuilds both
            // arrays and the class and serial-name lookup maps that SealedClassSerializer builds
            // when constructed. Keeping the returned value avoids repeating that work.
            return sealedSerializer
          }
          // Kind 9 returns a standalone ObjectSerializer for UnknownTimelineKey with the same
          // serial name as the one nested in kind 8. This lets the singleton be encoded and
          // decoded on its own, outside the sealed hierarchy. It is a separate instance from kind
          // 8's on every call.
          9 -> {
            val unknownKey:UnknownTimelineKey = UnknownTimelineKey
            val annotations:Array<Annotation> = emptyArray<Annotation>()
            return ObjectSerializer("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.Unknown", unknownKey, annotations)
          }
          // Kind 10 returns a serializer for an ArrayList of Long. Unlike kind 7, order and
          // duplicates survive a round trip: [5, 5, 7] decodes to a three-element list in that
          // order.
          10 -> {
            val companion:TweetSocialProof.Companion = TweetSocialProof.Companion
            // Each element is read and written through LongSerializer, so every entry must fit the
            // 64-bit Long range.
            val elementSerializer:LongSerializer = LongSerializer
            return ArrayListSerializer(elementSerializer)
          }
          // Kind 11 builds the same element and list serializer types as kind 10, but as a
          // separate instance. The two kinds therefore return equal-shaped but distinct
          // serializers, and editing one branch leaves the other unchanged.
          11 -> {
            val companion:UserSocialProof.Companion = UserSocialProof.Companion
            val elementSerializer:LongSerializer = LongSerializer
            return ArrayListSerializer(elementSerializer)
          }
          // Kind 12 returns whatever create() yields on the adapter object for RunCodeResponse.
          // The else branch below does the same for AssetMetadata and also absorbs every unmatched
          // kind, so a mistyped kind silently yields the AssetMetadata result.
          12 -> return `RunCodeResponse$Companion$ADAPTER$1`.create()
          else -> return `AssetMetadata$Companion$ADAPTER$1`.create()
        }
    }
}
