package policy

/** The viewer's policy for a media section's media: the first commit's section hands it to its pager, which reads none of it. */
class MediaPolicy
