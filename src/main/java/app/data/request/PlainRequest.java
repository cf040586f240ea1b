/*
 * Direct RequestBase subtype with no fields of its own.
 */
package app.data.request;

import app.base.RequestBase;

public final class PlainRequest extends RequestBase {
}
