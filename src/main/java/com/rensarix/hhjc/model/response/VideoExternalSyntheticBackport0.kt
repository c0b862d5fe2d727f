/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.rensarix.hhjc.model.response

class `Video$$ExternalSyntheticBackport0` {
}
