package modes

import app.icons.AppIcons
import app.icons.IconSpec
import model_config.ModelMode

/** The icon shown beside a model of this mode. */
fun ModelMode.icon(): IconSpec = when (this) {
    ModelMode.MODEL_MODE_UNKNOWN -> AppIcons.defaultIcon
}
