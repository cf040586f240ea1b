package base

import androidx.activity.ComponentActivity

/** The app's activities are built by the AppComponentFactory with their dependencies in the constructor. */
abstract class BaseActivity : ComponentActivity()
