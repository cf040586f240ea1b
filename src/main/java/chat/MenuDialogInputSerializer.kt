package chat

/**
 * The value that a menu dialog's option hands to its action when clicked (`app.preview.ZeroArgAction`).
 * Its users, compiled lambdas, read none of its members.
 */
class MenuDialogInputSerializer
