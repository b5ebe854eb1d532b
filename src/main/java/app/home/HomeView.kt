package app.home

/** The view that HomeRecommendRequest reports to: the book city. */
interface HomeView
