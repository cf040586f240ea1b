package app.navigation2

import android.javax.sip.o_2
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.childPages
import factories.InitialPages
import factories.PageFactory
import ai.x.navigation.MediaPagerArgs
import pager.MediaPageConfig
import pages.PagerCallbacks
import paging.PageNavigation

class DelegatingComponentContext(
    val componentContext: ComponentContext,
    args: MediaPagerArgs,
    val controller: o_2,
    val callbacks: PagerCallbacks,
) : ComponentContext by componentContext {
    val navigation = PageNavigation(23)

    /**
     * Page configurations are saved and restored through the serializer; initial pages come from
     * args only when there is no saved state.
     */
    val pages = childPages(
        source = navigation,
        serializer = MediaPageConfig.serializer(),
        initialPages = InitialPages(9, args),
        childFactory = PageFactory(3, this),
    )
}
