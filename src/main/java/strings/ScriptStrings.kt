package strings

/** [json] as a literal a script can hold: the line and paragraph separators, which end a line in JavaScript, escaped. */
fun escapeForScript(json: String): String = json.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
