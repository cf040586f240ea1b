package main

/** The history's main page factory (RootComponent's mainComponentFactory, handed to the history's). */
class MainComponentFactoryImpl(
    val delegate: MainComponentFactoryDelegate,
)
