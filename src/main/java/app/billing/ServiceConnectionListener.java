package app.billing;

import com.android.billingclient.api.BillingResult;

/**
 * Usado para notificar o estado do Serviço de Cobrança. Você recebe notificações por meio do método onSetupFinished () de que o cliente foi configurado com sucesso e está pronto. Você também receberá uma chamada para onServiceDisconnected () quando o cliente ficar indisponível por qualquer motivo.
 */
public interface ServiceConnectionListener {

    /**
     * Chamado para indicar a conclusão do processo de configuração do cliente.
     *
     * @param billingResult BillingResult que especifica se a configuração foi bem-sucedida, bem como informações adicionais sobre os erros, se houver.
     */
    void onSetupFinished(BillingResult billingResult);

    /**
     * Chamado para notificar que a conexão com o serviço do Google Play foi perdida.
     */
    void onServiceDisconnected();
}
