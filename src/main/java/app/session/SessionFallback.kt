package app.session

/** What the model selector's factory hands its view model beside the repository; the view model keeps nothing of it. */
class SessionFallback
