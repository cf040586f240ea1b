package editor

/** An event of an editor, handed to its [editorvm.EditorViewModel]. */
interface EditorEvent
