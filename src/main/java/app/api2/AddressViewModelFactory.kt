/*
 * Lets ViewModelProvider build an AddressViewModel with the repository given to this factory; a
 * request for any other class throws IllegalArgumentException.
 */
package app.api2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralrelix.ralrelix.m_db.AddressRepository

class AddressViewModelFactory(private val repositoryy: AddressRepository) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if(modelClass.isAssignableFrom(AddressViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AddressViewModel(repositoryy) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class");
    }
}
