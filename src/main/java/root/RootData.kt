package root

/** The activity's root, as RootComponent.createRoot builds it: its navigation, which RootHost draws. */
class RootData(val navigation: RootNavigation)
