package app.preferences

/** The user's on/off preferences under the name the media screens use for them. */
typealias PreferenceStore = BooleanPreferenceDataStore
