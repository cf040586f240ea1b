// Stand-in for Haze's HazeState (the blur library is not served here): the state that a menu's frosted background
// reads. It holds nothing; app.theme's hazeMenuBackground draws the menu's surface colour in place of the blur.
package dev.chrisbanes.haze

class HazeState
