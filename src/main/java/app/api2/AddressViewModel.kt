/*
 * Connects the address screens to AddressRepository. addressList is read from the repository once,
 * when the ViewModel is built. Each write or lookup starts a coroutine in viewModelScope and
 * returns at once, so callers get no completion signal. Those coroutines are cancelled when the
 * ViewModel is cleared. Only insertAddress and loadDefaultAddress report back, by setting the
 * lazily created insertId and defaultAddress fields, which observers read.
 */
package app.api2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrelix.ralrelix.m_db.AddressRepository
import com.ralrelix.ralrelix.m_db.entity.AddressInfo
import kotlinx.coroutines.launch

class AddressViewModel(private val repository : AddressRepository) : ViewModel() {

    val addressList: LiveData<List<AddressInfo>> = repository.getAddressList();

    fun doNothing(){
        viewModelScope.launch {
        }
    }

    fun fetchAllAddress(){
        viewModelScope.launch {
            // The value from repository.test() is only logged under the tag "test4" and is not
            // stored or exposed.
            val a = repository.test()
            Log.d("test4", "a=${a}")
        }
    }

    fun updateAddress2(addressList : List<AddressInfo>){
        viewModelScope.launch {
            repository.updateAddress(addressList)
        }
    }

    fun updateAllAddress2(addressList : List<AddressInfo>){
        viewModelScope.launch {
            repository.updateAllAddress(addressList)
        }
    }

    fun deleteAddress2(id : Int){
        viewModelScope.launch{
            repository.deleteAddress(id)
        }
    }

    fun deleteAll2(){
        viewModelScope.launch{
            repository.deleteAll()
        }
    }

    val insertId : MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }

    fun insertAddress(addressInfo: AddressInfo){
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly, rather than
            // posting it, is allowed here; observers receive the id that repository.insert
            // returns.
            insertId.value = repository.insert(addressInfo);
        }
    }

    fun insertAllAddress(addressList : List<AddressInfo>){
        viewModelScope.launch {
            repository.insertAll(addressList);
        }
    }

    val count : MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val defaultAddress : MutableLiveData<AddressInfo> by lazy {
        MutableLiveData<AddressInfo>()
    }

    fun loadDefaultAddress(){
        viewModelScope.launch {
            // Whatever getDefaultAddress returns is assigned as-is, so a null result reaches
            // observers as null.
            defaultAddress.value = repository.getDefaultAddress();
        }
    }
}
