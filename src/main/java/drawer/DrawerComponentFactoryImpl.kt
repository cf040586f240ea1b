package drawer

/** The drawer's factory (RootComponent's drawerComponentFactory): the home-and-history pager's history page. */
class DrawerComponentFactoryImpl(
    val delegate: DrawerComponentFactoryDelegate,
)
