/*
 * A NordeRoAction data value holding one NordeRoSource, compared by value.
 */
package app.session

data class OpenNordeRoBottomSheet(val source: NordeRoSource) : NordeRoAction()
