/*
 * Declares an empty interface with no members, so implementing it adds nothing.
 */
package app.event.listener

interface Listener
