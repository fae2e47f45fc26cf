/*
 * Defines two sealed hierarchies of singleton objects, one for input kinds (email, password) and
 * one for error kinds, so a when over either can cover every case.
 */
package com.selrano.descarga.presentation

class ErrorResolver {
    sealed class UserInputType {
        object Email : UserInputType()
        object Password: UserInputType()
    }

    sealed class ErrorType {
        object InvalidLength : ErrorType()
        object InvalidPasswordFormat : ErrorType()
        object InvalidPasswordRepeat : ErrorType()
        object InvalidEmailFormat : ErrorType()
        object TermsNotAccepted : ErrorType()
        object GenericLogin : ErrorType()
        object Unknown: ErrorType()
        object GenericError: ErrorType()
    }
}
