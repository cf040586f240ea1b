/*
 * Holds one user account as an immutable proto3 message built on the Wire runtime, with identity,
 * profile, sign-in, linked-account and organization fields. Every value is passed to the
 * constructor and set once in init. The list of ACL strings is copied into an unmodifiable list
 * there. Changes go through copy, because newBuilder always throws. equals, hashCode and toString
 * each walk the whole field set, and hashCode caches its result on the instance. Encoding and
 * decoding go through the ADAPTER in the companion, which is also handed to the Message
 * superclass.
 */
package app.auth.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.time.Instant
import java.util.ArrayList

/**
 * Non-null parameters default to proto3 zero values ("", false, 0, empty list), while the nullable
 * ones default to null, so for those fields "unset" stays distinct from an empty value.
 * unknownFields holds encoded bytes of fields this class does not declare, so they survive being
 * decoded and encoded again.
 */
class User(userId: String = "", createTime: Instant? = null, email: String = "", profileImage: String = "", givenName: String = "", familyName: String = "", xSubscriptionType: String = "", xUserId: String = "", xUsername: String = "", role: String = "", emailConfirmed: Boolean = false, tosAcceptedVersion: Int = 0, blockedReason: String? = null, aclStrings: List<String> = emptyList(), sessionTierId: String = "", birthDate: Instant? = null, emailDomain: String? = null, grokDb: String = "", deleteTime: Instant? = null, vercelAvatarUrl: String? = null, vercelEmail: String? = null, vercelId: String? = null, vercelName: String? = null, vercelRole: String? = null, hasPassword: Boolean = false, googleEmail: String? = null, emailSubscribed: Boolean = false, migratedFromX: Boolean = false, xMigrationStatus: String? = null, organizationId: String? = null, organizationRole: AccountTypeEnum? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<User, Nothing>(ADAPTER, unknownFields) {
    /**
     * The only repeated field. It holds the unmodifiable copy made in init, so later changes to
     * the caller's list do not show through here.
     */
    public final val aclStrings: List<String>
    /**
     * Null means the timestamp was not set. The same holds for createTime and deleteTime, and
     * toString leaves all three out when null.
     */
    public final val birthDate: Instant?
    public final val blockedReason: String?
    public final val createTime: Instant?
    public final val deleteTime: Instant?
    public final val email: String
    /**
     * Plain Boolean and Int fields cannot tell "false" or "0" from "never set". toString therefore
     * always prints them.
     */
    public final val emailConfirmed: Boolean
    public final val emailDomain: String?
    public final val emailSubscribed: Boolean
    public final val familyName: String
    public final val givenName: String
    public final val googleEmail: String?
    public final val grokDb: String
    public final val hasPassword: Boolean
    public final val migratedFromX: Boolean
    public final val organizationId: String?
    public final val organizationRole: AccountTypeEnum?
    public final val profileImage: String
    public final val role: String
    public final val sessionTierId: String
    public final val tosAcceptedVersion: Int
    public final val userId: String
    public final val vercelAvatarUrl: String?
    public final val vercelEmail: String?
    public final val vercelId: String?
    public final val vercelName: String?
    public final val vercelRole: String?
    public final val xMigrationStatus: String?
    public final val xSubscriptionType: String
    public final val xUserId: String
    public final val xUsername: String

    /**
     * The assignments have no order dependency, since each one reads only its own constructor
     * parameter.
     */
    init {
        this.userId = userId;
        this.createTime = createTime;
        this.email = email;
        this.profileImage = profileImage;
        this.givenName = givenName;
        this.familyName = familyName;
        this.xSubscriptionType = xSubscriptionType;
        this.xUserId = xUserId;
        this.xUsername = xUsername;
        this.role = role;
        this.emailConfirmed = emailConfirmed;
        this.tosAcceptedVersion = tosAcceptedVersion;
        this.blockedReason = blockedReason;
        this.sessionTierId = sessionTierId;
        this.birthDate = birthDate;
        this.emailDomain = emailDomain;
        this.grokDb = grokDb;
        this.deleteTime = deleteTime;
        this.vercelAvatarUrl = vercelAvatarUrl;
        this.vercelEmail = vercelEmail;
        this.vercelId = vercelId;
        this.vercelName = vercelName;
        this.vercelRole = vercelRole;
        this.hasPassword = hasPassword;
        this.googleEmail = googleEmail;
        this.emailSubscribed = emailSubscribed;
        this.migratedFromX = migratedFromX;
        this.xMigrationStatus = xMigrationStatus;
        this.organizationId = organizationId;
        this.organizationRole = organizationRole;
        // immutableCopyOf takes the field name "acl_strings" as a label for the copied list.
        // Because copy passes its list back through this constructor, the list is copied again on
        // every copy.
        this.aclStrings = immutableCopyOf("acl_strings", aclStrings);
    }

    /**
     * Two users are equal only if their unknownFields bytes also match. So two records with the
     * same declared values but different extra encoded fields compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check skips the long field-by-field comparison when an instance is compared
        // with itself.
        if (other === this) {
            return true
        } else {
            if (other !is User) {
                return false
            } else {
                return this.unknownFields == other.unknownFields && this.userId == other.userId && this.createTime == other.createTime && this.email == other.email && this.profileImage == other.profileImage && this.givenName == other.givenName && this.familyName == other.familyName && this.xSubscriptionType == other.xSubscriptionType && this.xUserId == other.xUserId && this.xUsername == other.xUsername && this.role == other.role && this.emailConfirmed == other.emailConfirmed && this.tosAcceptedVersion == other.tosAcceptedVersion && this.blockedReason == other.blockedReason && this.aclStrings == other.aclStrings && this.sessionTierId == other.sessionTierId && this.birthDate == other.birthDate && this.emailDomain == other.emailDomain && this.grokDb == other.grokDb && this.deleteTime == other.deleteTime && this.vercelAvatarUrl == other.vercelAvatarUrl && this.vercelEmail == other.vercelEmail && this.vercelId == other.vercelId && this.vercelName == other.vercelName && this.vercelRole == other.vercelRole && this.hasPassword == other.hasPassword && this.googleEmail == other.googleEmail && this.emailSubscribed == other.emailSubscribed && this.migratedFromX == other.migratedFromX && this.xMigrationStatus == other.xMigrationStatus && this.organizationId == other.organizationId && this.organizationRole == other.organizationRole;
            }
        }
    }

    /**
     * Each parameter defaults to the current value, including unknownFields. For example,
     * copy(role = "admin") returns a new User that differs only in role. The original is left as
     * it was.
     */
    fun copy(userId: String = this.userId, createTime: Instant? = this.createTime, email: String = this.email, profileImage: String = this.profileImage, givenName: String = this.givenName, familyName: String = this.familyName, xSubscriptionType: String = this.xSubscriptionType, xUserId: String = this.xUserId, xUsername: String = this.xUsername, role: String = this.role, emailConfirmed: Boolean = this.emailConfirmed, tosAcceptedVersion: Int = this.tosAcceptedVersion, blockedReason: String? = this.blockedReason, aclStrings: List<String> = this.aclStrings, sessionTierId: String = this.sessionTierId, birthDate: Instant? = this.birthDate, emailDomain: String? = this.emailDomain, grokDb: String = this.grokDb, deleteTime: Instant? = this.deleteTime, vercelAvatarUrl: String? = this.vercelAvatarUrl, vercelEmail: String? = this.vercelEmail, vercelId: String? = this.vercelId, vercelName: String? = this.vercelName, vercelRole: String? = this.vercelRole, hasPassword: Boolean = this.hasPassword, googleEmail: String? = this.googleEmail, emailSubscribed: Boolean = this.emailSubscribed, migratedFromX: Boolean = this.migratedFromX, xMigrationStatus: String? = this.xMigrationStatus, organizationId: String? = this.organizationId, organizationRole: AccountTypeEnum? = this.organizationRole, unknownFields: ByteString = this.unknownFields): User =
        User(userId, createTime, email, profileImage, givenName, familyName, xSubscriptionType, xUserId, xUsername, role, emailConfirmed, tosAcceptedVersion, blockedReason, aclStrings, sessionTierId, birthDate, emailDomain, grokDb, deleteTime, vercelAvatarUrl, vercelEmail, vercelId, vercelName, vercelRole, hasPassword, googleEmail, emailSubscribed, migratedFromX, xMigrationStatus, organizationId, organizationRole, unknownFields)

    /**
     * Folds unknownFields and then every declared field in a fixed order, using result * 37 +
     * fieldHash with Int overflow wrapping silently. It must cover the same fields as equals, or
     * equal users could hash differently.
     */
    override fun hashCode(): Int {
        // this.hashCode is the cache field inherited from Message, where 0 means "not computed
        // yet". A user whose real hash is exactly 0 is recomputed on every call but still gets the
        // same answer.
        var result: Int = this.hashCode;
        if (result == 0) {
            result = this.unknownFields.hashCode();
            // Worked step: if unknownFields hashes to 2 and userId hashes to 5, result becomes 2 *
            // 37 + 5 = 79 before createTime is folded in.
            result = result * 37 + this.userId.hashCode();
            // Null fields add 0, so a null createTime and a createTime whose hash is 0 add the
            // same amount at this step.
            result = result * 37 + (this.createTime?.hashCode() ?: 0);
            result = result * 37 + this.email.hashCode();
            result = result * 37 + this.profileImage.hashCode();
            result = result * 37 + this.givenName.hashCode();
            result = result * 37 + this.familyName.hashCode();
            result = result * 37 + this.xSubscriptionType.hashCode();
            result = result * 37 + this.xUserId.hashCode();
            result = result * 37 + this.xUsername.hashCode();
            result = result * 37 + this.role.hashCode();
            result = result * 37 + this.emailConfirmed.hashCode();
            result = result * 37 + this.tosAcceptedVersion.hashCode();
            result = result * 37 + (this.blockedReason?.hashCode() ?: 0);
            result = result * 37 + this.aclStrings.hashCode();
            result = result * 37 + this.sessionTierId.hashCode();
            result = result * 37 + (this.birthDate?.hashCode() ?: 0);
            result = result * 37 + (this.emailDomain?.hashCode() ?: 0);
            result = result * 37 + this.grokDb.hashCode();
            result = result * 37 + (this.deleteTime?.hashCode() ?: 0);
            result = result * 37 + (this.vercelAvatarUrl?.hashCode() ?: 0);
            result = result * 37 + (this.vercelEmail?.hashCode() ?: 0);
            result = result * 37 + (this.vercelId?.hashCode() ?: 0);
            result = result * 37 + (this.vercelName?.hashCode() ?: 0);
            result = result * 37 + (this.vercelRole?.hashCode() ?: 0);
            result = result * 37 + this.hasPassword.hashCode();
            result = result * 37 + (this.googleEmail?.hashCode() ?: 0);
            result = result * 37 + this.emailSubscribed.hashCode();
            result = result * 37 + this.migratedFromX.hashCode();
            result = result * 37 + (this.xMigrationStatus?.hashCode() ?: 0);
            result = result * 37 + (this.organizationId?.hashCode() ?: 0);
            result = result * 37 + (this.organizationRole?.hashCode() ?: 0);
            // Caching holds only because every property is a read-only val and the ACL list is
            // unmodifiable, so the hash cannot go stale after construction.
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Calling this always throws, so callers must build a new User through the constructor
     * instead of modifying one through a builder.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin");
    }

    /**
     * Builds a debug string that names fields by their proto (snake_case) names. unknownFields is
     * never printed.
     */
    override fun toString(): String {
        val result = ArrayList<String>();
        // Text fields go through Wire's sanitize before being joined. Instants, booleans, the Int
        // and the enum are appended via their own toString.
        result.add("user_id=" + sanitize(this.userId));
        // Nullable fields are printed only when set. Non-null strings such as email appear even
        // when empty, for example "email=".
        if (this.createTime != null) {
            result.add("create_time=" + this.createTime);
        }

        result.add("email=" + sanitize(this.email));
        result.add("profile_image=" + sanitize(this.profileImage));
        result.add("given_name=" + sanitize(this.givenName));
        result.add("family_name=" + sanitize(this.familyName));
        result.add("x_subscription_type=" + sanitize(this.xSubscriptionType));
        result.add("x_user_id=" + sanitize(this.xUserId));
        result.add("x_username=" + sanitize(this.xUsername));
        result.add("role=" + sanitize(this.role));
        result.add("email_confirmed=" + this.emailConfirmed);
        result.add("tos_accepted_version=" + this.tosAcceptedVersion);
        if (this.blockedReason != null) {
            result.add("blocked_reason=" + sanitize(this.blockedReason));
        }

        // An empty ACL list is left out, and a non-empty one goes through the list form of
        // sanitize.
        if (!this.aclStrings.isEmpty()) {
            result.add("acl_strings=" + sanitize(this.aclStrings));
        }

        result.add("session_tier_id=" + sanitize(this.sessionTierId));
        if (this.birthDate != null) {
            result.add("birth_date=" + this.birthDate);
        }

        if (this.emailDomain != null) {
            result.add("email_domain=" + sanitize(this.emailDomain));
        }

        result.add("grok_db=" + sanitize(this.grokDb));
        if (this.deleteTime != null) {
            result.add("delete_time=" + this.deleteTime);
        }

        if (this.vercelAvatarUrl != null) {
            result.add("vercel_avatar_url=" + sanitize(this.vercelAvatarUrl));
        }

        if (this.vercelEmail != null) {
            result.add("vercel_email=" + sanitize(this.vercelEmail));
        }

        if (this.vercelId != null) {
            result.add("vercel_id=" + sanitize(this.vercelId));
        }

        if (this.vercelName != null) {
            result.add("vercel_name=" + sanitize(this.vercelName));
        }

        if (this.vercelRole != null) {
            result.add("vercel_role=" + sanitize(this.vercelRole));
        }

        result.add("has_password=" + this.hasPassword);
        if (this.googleEmail != null) {
            result.add("google_email=" + sanitize(this.googleEmail));
        }

        result.add("email_subscribed=" + this.emailSubscribed);
        result.add("migrated_from_x=" + this.migratedFromX);
        if (this.xMigrationStatus != null) {
            result.add("x_migration_status=" + sanitize(this.xMigrationStatus));
        }

        if (this.organizationId != null) {
            result.add("organization_id=" + sanitize(this.organizationId));
        }

        if (this.organizationRole != null) {
            result.add("organization_role=" + this.organizationRole);
        }

        // A user with only userId "u1" set prints as User{user_id=u1, email=, profile_image=, … ,
        // migrated_from_x=false}. Every non-null string, boolean and the Int appear, while null
        // fields and the empty list do not.
        return result.joinToString(separator = ", ", prefix = "User{", postfix = "}");
    }

    companion object {
        @JvmField
        public final val ADAPTER: ProtoAdapter<User> = UserAdapter(FieldEncoding.LENGTH_DELIMITED, User::class, "type.googleapis.com/prod_auth.User", Syntax.PROTO_3, null, "prod_auth.proto")
    }
}
