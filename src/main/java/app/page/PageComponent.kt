package app.page

/** A page of the tasks page's pager (the task list's ConfigHolder). */
interface PageComponent
