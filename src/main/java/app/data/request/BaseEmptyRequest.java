/*
 * Abstract RequestBase subtype adding no fields or methods.
 */
package app.data.request;

import app.base.RequestBase;

public abstract class BaseEmptyRequest extends RequestBase {
}
